/*
 * Shows a waiting dialog and then asks photoUploader to fetch the photo tags. The dialog stays up
 * until UploadPhotoActivity.dismissProgress runs, which UploadPhotoTagResponseListener calls after
 * each reply.
 */
package com.obvalin.universitycommunity;

import android.view.View;

import com.cmcc.wificity.R;

final class UploadPhotoWaitClickListener implements View.OnClickListener {

    final UploadPhotoActivity activity;

    UploadPhotoWaitClickListener(UploadPhotoActivity uploadPhotoActivity) {
        activity = uploadPhotoActivity;
    }

    @Override
    public final void onClick(android.view.View view) {
        UploadPhotoActivity.showWaiting(activity, null, activity.getString(R.string.uc_wait));
        activity.photoUploader.fetchPhotoTags(activity);
    }
}
