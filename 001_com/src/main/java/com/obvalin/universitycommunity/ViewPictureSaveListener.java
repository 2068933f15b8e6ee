/*
 * Saves the picture being viewed by fetching its bitmap from the activity's cache by the current
 * image path and passing that bitmap and path to the image utility.
 */
package com.obvalin.universitycommunity;

import android.view.View;

import com.obvalin.universitycommunity.util.ImageUrlUtil;

final class ViewPictureSaveListener implements View.OnClickListener {
    final ViewPictureActivity activity;

    ViewPictureSaveListener(ViewPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ImageUrlUtil.saveImage(this.activity, this.activity.getCachedBitmap(this.activity.currentImagePath), this.activity.currentImagePath);
    }
}
