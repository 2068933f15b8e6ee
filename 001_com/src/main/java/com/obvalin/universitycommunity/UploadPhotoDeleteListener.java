/*
 * Clears one of five photo slots on the upload screen, picking the slot by the clicked delete
 * button's id. Each slot's tag holds the key of its bitmap in the activity's static bitmap cache.
 * The slot's image and tag are cleared, the delete button is hidden, and the cached bitmap under
 * that key is dropped.
 */
package com.obvalin.universitycommunity;

import android.view.View;

import com.cmcc.wificity.R;

final class UploadPhotoDeleteListener implements View.OnClickListener {
    final UploadPhotoActivity activity;

    UploadPhotoDeleteListener(UploadPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String cacheKey = null;
        switch (v.getId()) {
            case R.id.ivDelete1_uc_upload_photo:
                // The slot's tag must be set before its delete button is clicked, because calling
                // toString on a null tag throws.
                cacheKey = this.activity.photoView1.getTag().toString();
                this.activity.photoView1.setImageDrawable(null);
                this.activity.photoView1.setTag(null);
                break;
            case R.id.ivDelete2_uc_upload_photo:
                cacheKey = this.activity.photoView2.getTag().toString();
                this.activity.photoView2.setImageDrawable(null);
                this.activity.photoView2.setTag(null);
                break;
            case R.id.ivDelete3_uc_upload_photo:
                cacheKey = this.activity.photoView3.getTag().toString();
                this.activity.photoView3.setImageDrawable(null);
                this.activity.photoView3.setTag(null);
                break;
            case R.id.ivDelete4_uc_upload_photo:
                cacheKey = this.activity.photoView4.getTag().toString();
                this.activity.photoView4.setImageDrawable(null);
                this.activity.photoView4.setTag(null);
                break;
            case R.id.ivDelete5_uc_upload_photo:
                cacheKey = this.activity.photoView5.getTag().toString();
                this.activity.photoView5.setImageDrawable(null);
                this.activity.photoView5.setTag(null);
                break;
        }
        // The view hidden here is the clicked delete button itself, not the photo slot.
        v.setVisibility(View.GONE);
        // cacheKey is still null if the id matched none of the five buttons.
        if (UploadPhotoActivity.bitmapCache.get(cacheKey) != null) {
            UploadPhotoActivity.bitmapCache.remove(cacheKey);
        }
    }
}
