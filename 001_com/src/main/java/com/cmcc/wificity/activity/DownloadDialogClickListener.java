/*
 * Button handler of the update download dialog. It unregisters the activity's receivers and sets
 * WicityLauncherActivity.isOnResume. In check mode it clears the download flag and exits the
 * application. Otherwise it closes the dialog and starts a download of downloadUrl, but only when
 * the network is available and the Is0Liuliang setting, true by default, allows it. Finally it
 * finishes the activity.
 */
package com.cmcc.wificity.activity;

import android.content.DialogInterface;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.download.DownloadBean;
import com.cmcc.wificity.download.DownloadUtils;
import com.cmcc.wificity.newspapers.util.NetworkChecker;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

final class DownloadDialogClickListener implements DialogInterface.OnClickListener {
    final WicityUpdateDownloadDialogActivity activity;
    private final String downloadUrl;

    DownloadDialogClickListener(WicityUpdateDownloadDialogActivity wicityUpdateDownloadDialogActivity, String downloadUrl) {
        this.activity = wicityUpdateDownloadDialogActivity;
        this.downloadUrl = downloadUrl;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Done before either branch, so both the exit path and the download path stop the
        // activity's broadcast handling.
        WicityUpdateDownloadDialogActivity.unregisterReceivers(this.activity);
        WicityLauncherActivity.isOnResume = true;
        if (this.activity.isCheckMode) {
            DownloadUtils.setDownloadFlag(false);
            WicityApplication.getApplicationInstance().exit();
            return;
        }
        dialog.dismiss();
        if (NetworkChecker.isNetworkAvailable(this.activity) && PreferenceUtils.getInstance().getSettingBool("Is0Liuliang", true)) {
            DownloadBean bean = new DownloadBean();
            bean.setDownloadUrl(this.downloadUrl);
            // The app id is APPID followed by the text after the URL's last slash: a URL ending in
            // /app.apk gives APPIDapp.apk. If the URL has no slash, lastIndexOf returns -1 and the
            // whole URL is used.
            this.activity.appId = "APPID" + bean.getDownloadUrl().substring(bean.getDownloadUrl().lastIndexOf("/") + 1);
            bean.setAppid(this.activity.appId);
            bean.setName(this.activity.getString(R.string.app_name));
            // The plugin values match the cancel-button path: -1 goes with its patch URL and 0
            // with its full client_url package.
            if (this.activity.patchAvailable) {
                bean.setPlugin(-1);
            } else {
                bean.setPlugin(0);
            }
            DownloadUtils.setDownloadFlag(false);
            DownloadUtils.startDownload(this.activity, bean);
        }
        // Reached whether or not a download started, so without network or permission the dialog
        // just closes.
        this.activity.finish();
    }
}
