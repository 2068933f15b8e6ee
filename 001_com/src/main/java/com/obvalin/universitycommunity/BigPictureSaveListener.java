/*
 * Saves the picture currently shown on the big-picture screen. It looks up the bitmap by image
 * path in the activity's cache and hands the bitmap and path to the image utility.
 */
package com.obvalin.universitycommunity;

import android.view.View;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.util.ImageUrlUtil;

final class BigPictureSaveListener implements View.OnClickListener {
    final BigPictureActivity activity;

    BigPictureSaveListener(BigPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Saving needs the picture in the memory cache. Without it, only a long toast appears.
        if (BigPictureActivity.getCachedBitmap(this.activity, this.activity.currentImagePath) != null) {
            // The cache is read a second time here, so the bitmap saved is whatever that second
            // lookup returns for the same path.
            ImageUrlUtil.saveImage(this.activity, BigPictureActivity.getCachedBitmap(this.activity, this.activity.currentImagePath), this.activity.currentImagePath);
        } else {
            Toast.makeText(this.activity, R.string.uc_image_not_exist, Toast.LENGTH_LONG).show();
        }
    }
}
