/*
 * Main-thread handler for WicityInstallClientActivity that acts on the result codes sent by
 * ApkCheckRunnable. Code 1 installs apkPath and marks the download ready. Codes 2 and 3 clear the
 * ready flag, remove the download record with downloadId and show a toast asking the user to
 * delete the file and download again. Any other code is ignored.
 */
package com.cmcc.wificity.activity;

import android.os.Handler;
import android.os.Message;

import com.cmcc.wificity.download.DownloadManager;
import com.cmcc.wificity.download.DownloadUtils;
import com.cmcc.wificity.plus.core.views.NewToast;

final class DownloadHandler extends Handler {

    final WicityInstallClientActivity activity;

    DownloadHandler(WicityInstallClientActivity wicityInstallClientActivity) {
        this.activity = wicityInstallClientActivity;
    }

    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // The install starts before downloadReady is set; after that, clicks install
                // directly without another check.
                DownloadUtils.installApk(this.activity.getApplicationContext(), this.activity.apkPath);
                this.activity.downloadReady = true;
                return;
            case 2:
                this.activity.downloadReady = false;
                DownloadManager.deleteDownload(this.activity.getContentResolver(), this.activity.downloadId);
                NewToast.makeToast(this.activity.getBaseContext(), "文件错误，请删除后重新下载！", 0).show();
                return;
            case 3:
                this.activity.downloadReady = false;
                DownloadManager.deleteDownload(this.activity.getContentResolver(), this.activity.downloadId);
                NewToast.makeToast(this.activity.getBaseContext(), "文件错误，请删除后重新下载！", 0).show();
                return;
            default:
                return;
        }
    }
}
