/*
 * Click handler that closes the comment screen by finishing its activity; no result is set first.
 */
package com.obvalin.universitycommunity;

import android.view.View;

final class CommentCloseClickListener implements View.OnClickListener {
    final CommentActivity activity;

    CommentCloseClickListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
