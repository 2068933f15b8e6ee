/*
 * Closes the picture viewing screen by finishing the activity when its back control is clicked.
 */
package com.obvalin.universitycommunity;

import android.view.View;

final class ViewPictureBackListener implements View.OnClickListener {
    final ViewPictureActivity activity;

    ViewPictureBackListener(ViewPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
