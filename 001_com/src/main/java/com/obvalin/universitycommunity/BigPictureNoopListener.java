/*
 * Click listener with an empty handler, so clicks on the view it is set on run no code.
 */
package com.obvalin.universitycommunity;

import android.view.View;

final class BigPictureNoopListener implements View.OnClickListener {
    final BigPictureActivity activity;

    BigPictureNoopListener(BigPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
    }
}
