/*
 * Starts the upload when the submit control is clicked, by handing the upload activity to its
 * static submit routine.
 */
package com.obvalin.universitycommunity;

import android.view.View;

final class UploadPhotoSubmitListener implements View.OnClickListener {
    final UploadPhotoActivity activity;

    UploadPhotoSubmitListener(UploadPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View arg0) {
        UploadPhotoActivity.submitPhotos(this.activity);
    }
}
