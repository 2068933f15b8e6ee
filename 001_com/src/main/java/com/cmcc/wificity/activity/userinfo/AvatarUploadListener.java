package com.cmcc.wificity.activity.userinfo;

import android.content.Intent;

import com.cmcc.wificity.R;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.utils.AppUtils;

import java.io.File;

/**
 * 头像上传回调：成功后带着新头像回到个人资料页，失败时提示并删除本地文件。
 */
final class AvatarUploadListener implements AbstractWebLoadManager.OnWebLoadListener<String[]> {
    final UserInfoSavePictureActivity activity;
    final File file;

    AvatarUploadListener(UserInfoSavePictureActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final void OnStart() {
        UserInfoSavePictureActivity.showProgressDialog(this.activity);
    }

    @Override
    public final void OnError(String errorMsg) {
        this.activity.dismissProgressDialog();
        this.file.delete();
        UserInfoSavePictureActivity.showToast(this.activity, this.activity.getString(R.string.maketext_update_pic));
    }

    @Override
    public final void OnPaserComplete(String[] result) {
        this.activity.dismissProgressDialog();
        if (result == null || !"000000".equals(result[0])) {
            OnError(result == null ? null : result[1]);
            return;
        }
        AppUtils.infoChanged = true;
        Intent intent = new Intent(this.activity, UserInfoModifyActivityNew.class);
        intent.putExtra("mBitmap", this.activity.bitmap);
        this.activity.startActivity(intent);
        this.activity.finish();
    }

    @Override
    public final void OnCancel() {
        this.activity.dismissProgressDialog();
    }
}
