package com.cmcc.wificity.bbs.activity;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.bbs.album.ImageUtils2;

/** Takes a photo for the reply (result code 1). */
final class VoteCameraClickListener implements View.OnClickListener {
    final BBSVoteDetailActivity activity;

    VoteCameraClickListener(BBSVoteDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cameraUri = ImageUtils2.newImageUri();
        if (activity.cameraUri != null) {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra("output", activity.cameraUri);
            activity.startActivityForResult(intent, 1);
        }
    }
}
