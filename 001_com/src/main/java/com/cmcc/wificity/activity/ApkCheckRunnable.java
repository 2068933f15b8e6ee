/*
 * Checks the downloaded client package off the UI thread. It sets the activity's apkPath to
 * newcq.apk in the download directory, then verifies that file against the value stored in the
 * "new_client_md5" setting. The outcome goes to the activity's handler as message 1 (passed), 2
 * (failed) or 3 (no path), and DownloadHandler turns that into an install or a delete.
 */
package com.cmcc.wificity.activity;

import android.text.TextUtils;

import com.cmcc.wificity.download.FileUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cylalix.patch.core.verify.PatchVerifier;

import java.io.File;

final class ApkCheckRunnable implements Runnable {

    final DownloadClickListener clickListener;

    ApkCheckRunnable(DownloadClickListener downloadClickListener) {
        this.clickListener = downloadClickListener;
    }

    public final void run() {
        // apkPath is written before any message is sent, so DownloadHandler and
        // DownloadClickListener read the path that this run set.
        this.clickListener.activity.apkPath = FileUtils.getDownloadDir(this.clickListener.activity).getPath() + File.separator + "newcq.apk";
        if (TextUtils.isEmpty(this.clickListener.activity.apkPath)) {
            this.clickListener.activity.handler.sendEmptyMessage(3);
            return;
        }
        String md5 = PreferenceUtils.getInstance().getSettingStr("new_client_md5", "");
        PatchVerifier.init(this.clickListener.activity.getApplicationContext());
        // verify is given the same path that was just stored on the activity, so the file checked
        // is the file a later install uses.
        if (PatchVerifier.verify(md5, this.clickListener.activity.apkPath)) {
            this.clickListener.activity.handler.sendEmptyMessage(1);
        } else {
            this.clickListener.activity.handler.sendEmptyMessage(2);
        }
    }
}
