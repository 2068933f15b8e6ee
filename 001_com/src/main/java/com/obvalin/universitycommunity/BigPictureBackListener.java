/*
 * Closes the big-picture screen by finishing the activity passed in whenever its back control is
 * clicked.
 */
package com.obvalin.universitycommunity;

import android.view.View;

final class BigPictureBackListener implements View.OnClickListener {
    final BigPictureActivity activity;

    BigPictureBackListener(BigPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
