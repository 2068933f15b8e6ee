/*
 * Launches the system camera to take a picture for the reply, and keeps the output URI on the
 * activity so its result handler for request code 1 can read the file.
 */
package com.cmcc.wificity.bbs.activity;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.bbs.album.ImageUtils2;

/** 相机按钮点击 */
final class CameraClickListener implements View.OnClickListener {
    final BBSCommonDetailActivity activity;

    CameraClickListener(BBSCommonDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        activity.cameraUri = ImageUtils2.newImageUri();
        // No capture starts when newImageUri yields null.
        if (activity.cameraUri != null) {
            intent.putExtra("output", activity.cameraUri);
            activity.startActivityForResult(intent, 1);
        }
    }
}
