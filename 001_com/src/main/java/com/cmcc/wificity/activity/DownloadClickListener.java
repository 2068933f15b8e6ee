/*
 * Click handler for the download button of WicityInstallClientActivity, with two paths. For a new
 * client it installs at once if downloadReady is set; otherwise it starts ApkCheckRunnable to
 * verify the file first. In the other case it installs an .apk from the offline cache's wicity/wgt
 * folder, named after the last path segment of downloadUrl.
 */
package com.cmcc.wificity.activity;

import android.view.View;

import com.cmcc.wificity.download.DownloadUtils;
import com.cmcc.wificity.download.FileUtils;
import com.cmcc.wificity.offline.OfflineBitmapCache;
import com.cmcc.wificity.plus.core.views.NewToast;

import java.io.File;

final class DownloadClickListener implements View.OnClickListener {

    final WicityInstallClientActivity activity;

    DownloadClickListener(WicityInstallClientActivity wicityInstallClientActivity) {
        this.activity = wicityInstallClientActivity;
    }

    public final void onClick(View arg0) {
        if (this.activity.isNewClient) {
            if (this.activity.downloadReady) {
                // Clearing any pending message 1 stops the handler from starting a second install
                // after this direct one.
                this.activity.handler.removeMessages(1);
                DownloadUtils.installApk(this.activity.getApplicationContext(), this.activity.apkPath);
                return;
            }
            NewToast.makeToast(this.activity.getBaseContext(), "读取文件中", 0).show();
            // The check runs on a new thread. On success DownloadHandler installs the file and
            // sets downloadReady, so the next click installs directly.
            new Thread(new ApkCheckRunnable(this)).start();
            String downloadPath = FileUtils.getDownloadDir(this.activity).getPath() + File.separator + "newcq.apk";
        } else if (this.activity.downloadUrl != null) {
            // Example: a downloadUrl ending in "/files/app.v2.apk" gives "app.v2", because the cut
            // runs from after the last "/" to the last ".". With no "." after the last "/",
            // substring throws.
            DownloadUtils.installApk(this.activity, (OfflineBitmapCache.getCacheDir() + File.separator + "wicity/wgt" + File.separator + this.activity.downloadUrl.substring(this.activity.downloadUrl.lastIndexOf("/") + 1, this.activity.downloadUrl.lastIndexOf("."))) + ".apk");
        }
    }
}
