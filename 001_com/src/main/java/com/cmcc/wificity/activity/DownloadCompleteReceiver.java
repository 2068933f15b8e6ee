/*
 * Runs when the client download finishes. It builds the path of the downloaded package in the
 * download directory. It then checks that file against the checksum saved under new_client_md5 in
 * preferences, and starts installation only when PatchVerifier accepts it. If the path is empty,
 * an error toast is made instead.
 */
package com.cmcc.wificity.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cmcc.wificity.download.DownloadUtils;
import com.cmcc.wificity.download.FileUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cylalix.patch.core.verify.PatchVerifier;

import java.io.File;

final class DownloadCompleteReceiver extends BroadcastReceiver {
    final WicityUpdateDownloadDialogActivity activity;

    DownloadCompleteReceiver(WicityUpdateDownloadDialogActivity wicityUpdateDownloadDialogActivity) {
        this.activity = wicityUpdateDownloadDialogActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The file name is fixed, so the path is always the download directory path, the separator
        // and newcq.apk.
        String filePath = String.valueOf(FileUtils.getDownloadDir(context).getPath()) + File.separator + "newcq.apk";
        if (!TextUtils.isEmpty(filePath)) {
            String reMd5 = PreferenceUtils.getInstance().getSettingStr("new_client_md5", "");
            // The returned instance is not kept; the check below goes through the static
            // verifyFile.
            PatchVerifier.getInstance(this.activity.getApplicationContext());
            // only install the package when its checksum matches the expected one
            if (PatchVerifier.verifyFile(reMd5, filePath)) {
                // Installation uses the application context, so it does not depend on this dialog
                // activity staying open.
                DownloadUtils.installApk(this.activity.getApplicationContext(), filePath);
            }
        } else {
            NewToast.makeToast(this.activity.getBaseContext(), "文件错误，请删除后重新更新！", 0);
        }
    }
}
