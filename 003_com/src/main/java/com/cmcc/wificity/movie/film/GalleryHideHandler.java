/*
 * Hides the owner fragment's gallery index label when a message with what 1 arrives; every message
 * is then passed to the superclass handler.
 */
package com.cmcc.wificity.movie.film;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class GalleryHideHandler extends Handler {
    final ComingSoonFragment owner;

    GalleryHideHandler(ComingSoonFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                owner.indexView.setVisibility(View.GONE);
                break;

        }
        super.handleMessage(msg);
    }
}
