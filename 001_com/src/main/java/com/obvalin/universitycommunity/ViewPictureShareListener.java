/*
 * Shares the picture being viewed by passing the screen title, the current image path and the
 * cached bitmap for that path to a new share helper on each click.
 */
package com.obvalin.universitycommunity;

import android.view.View;

import com.obvalin.universitycommunity.common.ShareHelper;

final class ViewPictureShareListener implements View.OnClickListener {
    final ViewPictureActivity activity;

    ViewPictureShareListener(ViewPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The bitmap is looked up at click time, so it follows whatever path is current when the
        // click happens.
        new ShareHelper(this.activity).shareBitmap(this.activity.title, this.activity.currentImagePath, this.activity.getCachedBitmap(this.activity.currentImagePath));
    }
}
