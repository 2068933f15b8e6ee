/*
 * Opens the photo source dialog for the clicked slot, passing the view's id cast to a short; the
 * cast keeps only the low 16 bits of the id.
 */
package com.obvalin.universitycommunity;

import android.view.View;

final class UploadPhotoItemClickListener implements View.OnClickListener {
    final UploadPhotoActivity activity;

    UploadPhotoItemClickListener(UploadPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        UploadPhotoActivity.showPhotoSourceDialog(this.activity, (short) v.getId());
    }
}
