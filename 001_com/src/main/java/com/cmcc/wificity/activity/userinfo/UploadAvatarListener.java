/*
 * Handles the avatar upload response; a progress dialog covers the request, and result code "0"
 * counts as success. On success it broadcasts the login-success action, marks the profile as
 * changed, reopens the profile editor with the current bitmap, and finishes the non-null
 * activities in AppUtils.activityList. Otherwise it shows a failure toast.
 */
package com.cmcc.wificity.activity.userinfo;

import android.content.Intent;

import com.cmcc.wificity.activity.userinfo.bean.UploadResponse;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.utils.AppUtils;

import java.io.File;

final class UploadAvatarListener implements AbstractWebLoadManager.OnWebLoadListener {
    /**
     * The uploaded local file. It is deleted on completion whatever the result, but cancel and
     * error leave it in place.
     */
    private final File file;
    final UserInfoSavePictureActivity activity;

    UploadAvatarListener(UserInfoSavePictureActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final void OnCancel() {
        this.activity.dismissProgressDialog();
    }

    @Override
    public final void OnError(String reason) {
        this.activity.dismissProgressDialog();
    }

    public final void OnPaserComplete(Object response) {
        UploadResponse the_response = (UploadResponse) response;
        this.activity.dismissProgressDialog();
        if (this.file.exists()) {
            this.file.delete();
        }
        // A null response or a null result code both lead to the failure toast.
        if (the_response != null && the_response.resultCode != null && the_response.resultCode.equals("0")) {
            UserInfoSavePictureActivity.showToast(this.activity, "上传头像成功！");
            Intent broadcastIntent = new Intent("com.cmcc.wificity.wicity_login_success");
            this.activity.sendBroadcast(broadcastIntent);
            AppUtils.infoChanged = true;
            Intent intent = new Intent(this.activity, UserInfoModifyActivityNew.class);
            intent.putExtra("mBitmap", this.activity.bitmap);
            this.activity.startActivity(intent);
            // Each non-null entry of the shared list is finished, including this activity if it
            // was recorded there.
            for (int i = 0; i < AppUtils.activityList.size(); i++) {
                if (AppUtils.activityList.get(i) != null) {
                    AppUtils.activityList.get(i).finish();
                }
            }
        } else {
            UserInfoSavePictureActivity.showToast(this.activity, "上传头像失败！");
        }
    }

    @Override
    public final void OnStart() {
        UserInfoSavePictureActivity.showProgressDialog(this.activity);
    }
}
