package com.cmcc.wificity.activity.userinfo;

import android.view.View;

final class SavePictureRetryListener implements View.OnClickListener {
    final UserInfoSavePictureActivity activity;

    SavePictureRetryListener(UserInfoSavePictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Retries by passing the activity's current bitmap to saveAndUploadAvatar again.
        UserInfoSavePictureActivity.saveAndUploadAvatar(this.activity, this.activity.bitmap);
    }
}
