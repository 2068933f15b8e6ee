/*
 * Leaves the photo upload screen when its cancel control is clicked, by finishing the activity.
 */
package com.obvalin.universitycommunity;

import android.view.View;

final class UploadPhotoCancelListener implements View.OnClickListener {
    final UploadPhotoActivity activity;

    UploadPhotoCancelListener(UploadPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View arg0) {
        this.activity.finish();
    }
}
