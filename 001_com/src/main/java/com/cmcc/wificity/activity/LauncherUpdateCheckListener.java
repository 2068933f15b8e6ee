/*
 * Handles the reply of the launcher's client-update check. When a parsed update arrives, it closes
 * the activity's progress dialog and saves the update details in preferences. If the activity says
 * the new version can be installed, it builds an Intent that picks a full package or a patch, and
 * either the update screen or the install screen, depending on download status from
 * DownloadManager. Every other outcome, errors included, goes to showUpdateError with the same
 * code.
 */
package com.cmcc.wificity.activity;

import android.content.Intent;
import android.os.Build;

import com.cmcc.wificity.activity.bean.WicityUpdate;
import com.cmcc.wificity.download.DownloadManager;
import com.cmcc.wificity.offline.OfflineBitmapCache;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PhoneUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

final class LauncherUpdateCheckListener implements AbstractWebLoadManager.OnWebLoadListener {

    /**
     * Set once by the constructor; its progress dialog, installedVersion, package name and helper
     * methods are used throughout.
     */
    final WicityLauncherActivity activity;

    LauncherUpdateCheckListener(WicityLauncherActivity wicityLauncherActivity) {
        this.activity = wicityLauncherActivity;
    }

    public final void OnStart() {
    }

    public final void OnCancel() {
    }

    /**
     * The dialog is cancelled before the error is shown, so the progress indicator does not stay
     * up behind it.
     */
    public final void OnError(String errorMsg) {
        this.activity.progressDialog.cancel();
        this.activity.showUpdateError("440100");
    }

    public final void OnPaserComplete(Object result) {
        // True means the patch route to the install screen is still allowed; it is cleared when
        // the version gap is 5 or more.
        boolean installedPatchVersion = true;
        WicityUpdate wicityUpdate = (WicityUpdate) result;
        this.activity.progressDialog.cancel();
        // A client version of -1 is handled like a missing result.
        if (wicityUpdate != null && wicityUpdate.getClientVer() != -1) {
            int newVersion = wicityUpdate.getClientVer();
            boolean isForceCheck = wicityUpdate.isForceUpdate();
            String downloadUrl = wicityUpdate.getUrl();
            String patchDownloadUrl = wicityUpdate.getFenchaUrl();
            // These settings are saved before the updatable check, so they persist even when no
            // screen is started.
            PreferenceUtils.getInstance().SetSettingInt("new_version", newVersion);
            PreferenceUtils.getInstance().SetSettingBoolean("is_force_update", isForceCheck);
            PreferenceUtils.getInstance().SetSettingString("client_url", downloadUrl);
            PreferenceUtils.getInstance().SetSettingString("clientUpdateContent", wicityUpdate.getUpdatecontent());
            PreferenceUtils.getInstance().SetSettingString("client_patch_url", wicityUpdate.getFenchaUrl());
            PreferenceUtils.getInstance().SetSettingString("cur_client_md5", wicityUpdate.getMd5());
            PreferenceUtils.getInstance().SetSettingString("new_client_md5", wicityUpdate.getMaxMd5());
            PreferenceUtils.getInstance().SetSettingLong("pkg_size", wicityUpdate.getSize());
            PreferenceUtils.getInstance().SetSettingLong("pkg_cursize", wicityUpdate.getCursize());
            PreferenceUtils.getInstance().SetSettingLong("pkg_pathsize", wicityUpdate.getPathsize());
            PreferenceUtils.getInstance().SetSettingLong("pkg_maxsize", wicityUpdate.getMaxsize());
            if (this.activity.isApplicationUpdatable(this.activity, this.activity.getPackageName(), newVersion)) {
                String checkDirPath;
                Intent intent = new Intent();
                // Below Froyo, on OMS devices, or without a patch URL, the full package URL and
                // max size are used; otherwise the patch URL, patch flag and patch size.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
                    intent.putExtra("downloadUrl", downloadUrl);
                    checkDirPath = OfflineBitmapCache.getCacheDir() + "/wicity/wgt" + "/" + downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1, downloadUrl.lastIndexOf(".")) + ".apk";
                    intent.putExtra("pkg_size", wicityUpdate.getMaxsize());
                } else if (PhoneUtils.isOMS()) {
                    intent.putExtra("downloadUrl", downloadUrl);
                    checkDirPath = OfflineBitmapCache.getCacheDir() + "/wicity/wgt" + "/" + downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1, downloadUrl.lastIndexOf(".")) + ".apk";
                    intent.putExtra("pkg_size", wicityUpdate.getMaxsize());
                } else if (patchDownloadUrl == null || "".equals(patchDownloadUrl)) {
                    intent.putExtra("downloadUrl", downloadUrl);
                    checkDirPath = OfflineBitmapCache.getCacheDir() + "/wicity/wgt" + "/" + downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1, downloadUrl.lastIndexOf(".")) + ".apk";
                    intent.putExtra("pkg_size", wicityUpdate.getMaxsize());
                } else {
                    intent.putExtra("downloadUrl", patchDownloadUrl);
                    intent.putExtra("patch", true);
                    intent.putExtra("pkg_size", wicityUpdate.getPathsize());
                    // Same naming as above but with a ".patch" suffix.
                    checkDirPath = OfflineBitmapCache.getCacheDir() + "/wicity/wgt" + "/" + patchDownloadUrl.substring(patchDownloadUrl.lastIndexOf("/") + 1, patchDownloadUrl.lastIndexOf(".")) + ".patch";
                }
                // When the full package's status equals 2, the install screen is chosen and its
                // extras replace any patch extras set above.
                if (DownloadManager.getStatusByUriAndApp(this.activity.getContentResolver(), downloadUrl, downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1, downloadUrl.lastIndexOf(".") - 1)) == 2) {
                    intent.setClass(this.activity, WicityInstallClientActivity.class);
                    intent.putExtra("patch", false);
                    intent.putExtra("downloadUrl", downloadUrl);
                    intent.putExtra("pkg_size", wicityUpdate.getMaxsize());
                } else {
                    // Example: installedVersion 10 and newVersion 15 give a gap of 5, so the patch
                    // route is disabled; newVersion 14 gives 4 and keeps it.
                    if (newVersion - this.activity.installedVersion >= 5) {
                        installedPatchVersion = false;
                    }
                    // The patch is installed only when the route is allowed, a patch URL exists
                    // and its status equals 2; otherwise the update screen gets the extras chosen
                    // earlier.
                    if (!installedPatchVersion || patchDownloadUrl == null || "".equals(patchDownloadUrl) || DownloadManager.getStatusByUriAndApp(this.activity.getContentResolver(), patchDownloadUrl, patchDownloadUrl.substring(patchDownloadUrl.lastIndexOf("/") + 1, patchDownloadUrl.lastIndexOf(".") - 1)) != 2) {
                        intent.setClass(this.activity, WicityUpdateClientActivity.class);
                    } else {
                        intent.setClass(this.activity, WicityInstallClientActivity.class);
                        intent.putExtra("patch", true);
                        intent.putExtra("downloadUrl", patchDownloadUrl);
                        intent.putExtra("pkg_size", wicityUpdate.getPathsize());
                    }
                }
                // Both target screens receive the update text and the force-update flag.
                intent.putExtra("UPDATECONTENT", wicityUpdate.getUpdatecontent());
                intent.putExtra("isCheck", isForceCheck);
                this.activity.startActivity(intent);
                return;
            }
            // Reached when the activity reports the version as not updatable.
            this.activity.showUpdateError("440100");
            return;
        }
        this.activity.showUpdateError("440100");
    }
}
