/*
 * Handles the reply of the client update check from the settings screen. The progress dialog is
 * shown on start and closed on every outcome, and error or completion make the check entry
 * clickable again. A parsed reply with a real version has its fields saved to preferences. Then,
 * if the activity's isApplicationUpdatable accepts the new version, the code picks between the
 * full package and a patch and between the download and install screens before starting one. A
 * null reply, version -1, or a version that is not accepted ends with the up-to-date tip.
 */
package com.cmcc.wificity.activity.settings;

import android.content.Intent;
import android.os.Build;

import com.cmcc.wificity.activity.WicityInstallClientActivity;
import com.cmcc.wificity.activity.WicityUpdateClientActivity;
import com.cmcc.wificity.activity.bean.WicityUpdate;
import com.cmcc.wificity.download.DownloadManager;
import com.cmcc.wificity.offline.OfflineImageCache;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PhoneUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

final class UpdateCheckListener implements AbstractWebLoadManager.OnWebLoadListener {
    final NewSettingActivity activity;

    UpdateCheckListener(NewSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void OnStart() {
        this.activity.showProgressDialog();
    }

    @Override
    public final void OnError(String str) {
        this.activity.dismissProgressDialog();
        this.activity.showTipDialog(str, "升级提示");
        // Clicking is re-enabled here and on completion so the user can check again, while
        // cancellation leaves the clickable state as it is.
        this.activity.checkUpdateView.setClickable(true);
    }

    @Override
    public final void OnCancel() {
        this.activity.dismissProgressDialog();
    }

    @Override
    public final void OnPaserComplete(Object obj) {
        WicityUpdate wicityUpdate = (WicityUpdate) obj;
        this.activity.dismissProgressDialog();
        this.activity.checkUpdateView.setClickable(true);
        // Version -1 is treated like no reply: nothing is saved and the up-to-date tip appears.
        if (wicityUpdate == null || wicityUpdate.getClientVer() == -1) {
            this.activity.showTipDialog("您使用的版本已是最新了哦！", "升级提示");
            return;
        }
        int clientVer = wicityUpdate.getClientVer();
        boolean isForceUpdate = wicityUpdate.isForceUpdate();
        String url = wicityUpdate.getUrl();
        String fenchaUrl = wicityUpdate.getFenchaUrl();
        // Preferences are written before the version comparison, so they hold the server's data
        // even when no update is offered.
        PreferenceUtils.getInstance().SetSettingInt("new_version", clientVer);
        PreferenceUtils.getInstance().SetSettingBoolean("is_force_update", isForceUpdate);
        PreferenceUtils.getInstance().SetSettingString("client_url", url);
        PreferenceUtils.getInstance().SetSettingString("clientUpdateContent", wicityUpdate.getUpdatecontent());
        PreferenceUtils.getInstance().SetSettingString("client_patch_url", wicityUpdate.getFenchaUrl());
        PreferenceUtils.getInstance().SetSettingString("cur_client_md5", wicityUpdate.getMd5());
        PreferenceUtils.getInstance().SetSettingString("new_client_md5", wicityUpdate.getMaxMd5());
        PreferenceUtils.getInstance().SetSettingLong("pkg_size", wicityUpdate.getSize());
        PreferenceUtils.getInstance().SetSettingLong("pkg_cursize", wicityUpdate.getCursize());
        PreferenceUtils.getInstance().SetSettingLong("pkg_pathsize", wicityUpdate.getPathsize());
        PreferenceUtils.getInstance().SetSettingLong("pkg_maxsize", wicityUpdate.getMaxsize());
        if (this.activity.isApplicationUpdatable(this.activity, this.activity.getPackageName(), clientVer)) {
            Intent intent = new Intent();
            // Devices below Froyo, devices PhoneUtils.isOMS reports, and any reply without a patch
            // URL get the full package URL and its maximum size.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
                intent.putExtra("downloadUrl", url);
                String apkPath = OfflineImageCache.getExternalCachePath() + "/wicity/wgt" + "/" + url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf(".")) + ".apk";
                intent.putExtra("pkg_size", wicityUpdate.getMaxsize());
            } else if (PhoneUtils.isOMS()) {
                intent.putExtra("downloadUrl", url);
                String apkPath = OfflineImageCache.getExternalCachePath() + "/wicity/wgt" + "/" + url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf(".")) + ".apk";
                intent.putExtra("pkg_size", wicityUpdate.getMaxsize());
            } else if (fenchaUrl == null || "".equals(fenchaUrl)) {
                intent.putExtra("downloadUrl", url);
                String apkPath = OfflineImageCache.getExternalCachePath() + "/wicity/wgt" + "/" + url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf(".")) + ".apk";
                intent.putExtra("pkg_size", wicityUpdate.getMaxsize());
            } else {
                // Only a non-empty patch URL on a newer, non-OMS device takes this path, which
                // marks the download as a patch and sizes it with the patch size instead of the
                // full size.
                intent.putExtra("downloadUrl", fenchaUrl);
                intent.putExtra("patch", true);
                intent.putExtra("pkg_size", wicityUpdate.getPathsize());
                String patchPath = OfflineImageCache.getExternalCachePath() + "/wicity/wgt" + "/" + fenchaUrl.substring(fenchaUrl.lastIndexOf("/") + 1, fenchaUrl.lastIndexOf(".")) + ".patch";
            }
            // A finished full download, download status 2, wins over the patch: its extras
            // overwrite the ones set above and the install screen opens. The lookup cuts a name
            // out of the url by its last slash and last dot, so url must be non-null and hold a
            // dot after its last slash, or substring throws.
            if (DownloadManager.getDownloadStatus(this.activity.getContentResolver(), url, url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf(".") - 1)) == 2) {
                intent.setClass(this.activity, WicityInstallClientActivity.class);
                intent.putExtra("patch", false);
                intent.putExtra("downloadUrl", url);
                intent.putExtra("pkg_size", wicityUpdate.getMaxsize());
            } else if (fenchaUrl != null && !"".equals(fenchaUrl) && DownloadManager.getDownloadStatus(this.activity.getContentResolver(), fenchaUrl, fenchaUrl.substring(fenchaUrl.lastIndexOf("/") + 1, fenchaUrl.lastIndexOf(".") - 1)) == 2) {
                intent.setClass(this.activity, WicityInstallClientActivity.class);
                intent.putExtra("patch", true);
                intent.putExtra("downloadUrl", fenchaUrl);
                intent.putExtra("pkg_size", wicityUpdate.getPathsize());
            } else {
                // With nothing finished, the update screen opens with the extras chosen in the
                // first branch block.
                intent.setClass(this.activity, WicityUpdateClientActivity.class);
            }
            // These two extras go on whichever screen was chosen, and isCheck carries the
            // forced-update flag.
            intent.putExtra("UPDATECONTENT", wicityUpdate.getUpdatecontent());
            intent.putExtra("isCheck", isForceUpdate);
            this.activity.startActivity(intent);
            return;
        }
        this.activity.showTipDialog("您使用的版本已是最新了哦！", "升级提示");
    }
}
