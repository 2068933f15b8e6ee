/*
 * Cancel-button handler of the update client screen. In check mode it clears the launcher resume
 * flag and the download flag, then exits the application. Otherwise it sets the resume flag and
 * may start a download, but only when the network is up and the Is0Liuliang setting, true by
 * default, allows it. That download is a patch or a full package read from preferences, with an
 * app id derived from its URL. The activity then finishes whichever way the download check goes.
 */
package com.cmcc.wificity.activity;

import android.view.View;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.download.DownloadBean;
import com.cmcc.wificity.download.DownloadUtils;
import com.cmcc.wificity.newspapers.util.NetworkChecker;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cylalix.patch.core.verify.PatchVerifier;

final class UpdateCancelClickListener implements View.OnClickListener {
    final WicityUpdateClientActivity activity;

    UpdateCancelClickListener(WicityUpdateClientActivity wicityUpdateClientActivity) {
        this.activity = wicityUpdateClientActivity;
    }

    @Override
    public final void onClick(View v) {
        if (this.activity.isCheck) {
            // a forced update that is declined closes the application
            WicityLauncherActivity.isOnResume = false;
            DownloadUtils.setDownloadFlag(false);
            WicityApplication.getApplicationInstance().exit();
        } else {
            WicityLauncherActivity.isOnResume = true;
            if (NetworkChecker.isNetworkAvailable(this.activity) && PreferenceUtils.getInstance().getSettingBool("Is0Liuliang", true)) {
                DownloadBean bean = new DownloadBean();
                bean.setName(this.activity.getString(R.string.app_name));
                // When the verifier accepts the stored cur_client_md5 checksum, isPatch becomes
                // true. That selects plugin -1 and the client_patch_url; otherwise plugin 0 and
                // the full client_url are used.
                if (PatchVerifier.getInstance(this.activity).verifyMd5(PreferenceUtils.getInstance().getSettingStr("cur_client_md5", ""))) {
                    this.activity.isPatch = true;
                } else {
                    this.activity.isPatch = false;
                }
                if (this.activity.isPatch) {
                    bean.setPlugin(-1);
                    bean.setDownloadUrl(PreferenceUtils.getInstance().getSettingStr("client_patch_url", ""));
                } else {
                    bean.setPlugin(0);
                    bean.setDownloadUrl(PreferenceUtils.getInstance().getSettingStr("client_url", ""));
                }
                // The app id is APPID plus the text after the URL's last slash. For example, a URL
                // ending in /cq.apk gives APPIDcq.apk.
                bean.setAppid("APPID" + bean.getDownloadUrl().substring(bean.getDownloadUrl().lastIndexOf("/") + 1));
                // The download flag is cleared just before starting, the same order the download
                // dialog handler uses.
                DownloadUtils.setDownloadFlag(false);
                DownloadUtils.startDownload(this.activity, bean);
            }
            // Reached with or without a download, so without network the screen simply closes.
            this.activity.finish();
        }
    }
}
