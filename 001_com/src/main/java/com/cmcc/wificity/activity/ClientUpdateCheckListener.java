/*
 * Handles the result of a client update check for HomeSetActivity. OnStart shows the activity's
 * progress dialog, and each of the other three callbacks dismisses it. A parsed WicityUpdate has
 * its version, URLs, checksums and sizes written to PreferenceUtils. The activity's
 * isApplicationUpdatable then decides between starting an update screen and showing a fixed alert.
 * The target screen is WicityInstallClientActivity when the download manager reports status 2 for
 * the full package or the patch, and WicityUpdateClientActivity otherwise.
 */
package com.cmcc.wificity.activity;

import android.content.Intent;
import android.os.Build;

import com.cmcc.wificity.activity.bean.WicityUpdate;
import com.cmcc.wificity.download.DownloadManager;
import com.cmcc.wificity.offline.OfflineImageCache;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PhoneUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

/**
 * 升级检查监听，收到升级包信息后展示升级提示或下载内容。
 */
final class ClientUpdateCheckListener implements AbstractWebLoadManager.OnWebLoadListener {
	final HomeSetActivity activity;

	ClientUpdateCheckListener(HomeSetActivity homesetactivity) {
		activity = homesetactivity;
	}

	public final void OnStart() {
		activity.showProgressDialog();
	}

	/**
	 * obj is cast to WicityUpdate. A null result and a client version of -1 both show the same
	 * alert as a false isApplicationUpdatable.
	 */
	public final void OnPaserComplete(Object obj) {
		WicityUpdate wicityupdate = (WicityUpdate) obj;
		activity.dismissProgressDialog();
		if (wicityupdate == null || wicityupdate.getClientVer() == -1) {
			activity.showAlertDialog("\u60A8\u4F7F\u7528\u7684\u7248\u672C\u5DF2\u662F\u6700\u65B0\u4E86\u54E6\uFF01",
					"\u5347\u7EA7\u63D0\u793A");
		} else {
			int newVersion = wicityupdate.getClientVer();
			boolean forceUpdate = wicityupdate.isForceUpdate();
			String clientUrl = wicityupdate.getUrl();
			String patchUrl = wicityupdate.getFenchaUrl();
			// These settings are written before the updatable check, so they are stored even when
			// only the alert follows.
			PreferenceUtils.getInstance().SetSettingInt("new_version", newVersion);
			PreferenceUtils.getInstance().SetSettingBoolean("is_force_update",
					forceUpdate);
			PreferenceUtils.getInstance().SetSettingString("client_url", clientUrl);
			PreferenceUtils.getInstance().SetSettingString("clientUpdateContent",
					wicityupdate.getUpdatecontent());
			PreferenceUtils.getInstance().SetSettingString("client_patch_url",
					wicityupdate.getFenchaUrl());
			PreferenceUtils.getInstance().SetSettingString("cur_client_md5",
					wicityupdate.getMd5());
			PreferenceUtils.getInstance().SetSettingString("new_client_md5",
					wicityupdate.getMaxMd5());
			PreferenceUtils.getInstance().SetSettingLong("pkg_size",
					wicityupdate.getSize());
			PreferenceUtils.getInstance().SetSettingLong("pkg_cursize",
					wicityupdate.getCursize());
			PreferenceUtils.getInstance().SetSettingLong("pkg_pathsize",
					wicityupdate.getPathsize());
			PreferenceUtils.getInstance().SetSettingLong("pkg_maxsize",
					wicityupdate.getMaxsize());
			if (activity.isApplicationUpdatable(activity, activity.getPackageName(),
					newVersion)) {
				// This first chain only sets the download extras. Which extras it sets depends on
				// the platform and on whether a patch URL exists.
				Intent intent = new Intent();
				// Before FROYO, and on OMS phones, the full package URL and the maximum size are
				// used even when a patch URL exists.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
					intent.putExtra("downloadUrl", clientUrl);
					(new StringBuilder(String
							.valueOf(OfflineImageCache
									.getExternalCachePath())))
							.append("/wicity/wgt")
							.append("/")
							.append(clientUrl.substring(clientUrl.lastIndexOf("/") + 1,
									clientUrl.lastIndexOf(".")))
							.append(".apk").toString();
					intent.putExtra("pkg_size", wicityupdate.getMaxsize());
				} else if (PhoneUtils.isOMS()) {
					intent.putExtra("downloadUrl", clientUrl);
					(new StringBuilder(String
							.valueOf(OfflineImageCache
									.getExternalCachePath())))
							.append("/wicity/wgt")
							.append("/")
							.append(clientUrl.substring(clientUrl.lastIndexOf("/") + 1,
									clientUrl.lastIndexOf(".")))
							.append(".apk").toString();
					intent.putExtra("pkg_size", wicityupdate.getMaxsize());
				} else if (patchUrl != null && !"".equals(patchUrl)) {
					intent.putExtra("downloadUrl", patchUrl);
					intent.putExtra("patch", true);
					intent.putExtra("pkg_size", wicityupdate.getPathsize());
					(new StringBuilder(String
							.valueOf(OfflineImageCache
									.getExternalCachePath())))
							.append("/wicity/wgt")
							.append("/")
							.append(patchUrl.substring(patchUrl.lastIndexOf("/") + 1,
									patchUrl.lastIndexOf(".")))
							.append(".patch").toString();
				} else {
					// With no patch, the full package URL and the maximum size are used, and no
					// patch extra is set on this path.
					intent.putExtra("downloadUrl", clientUrl);
					(new StringBuilder(String
							.valueOf(OfflineImageCache
									.getExternalCachePath())))
							.append("/wicity/wgt")
							.append("/")
							.append(clientUrl.substring(clientUrl.lastIndexOf("/") + 1,
									clientUrl.lastIndexOf(".")))
							.append(".apk").toString();
					intent.putExtra("pkg_size", wicityupdate.getMaxsize());
				}
				// The name passed to getDownloadStatus runs from just after the last slash to one
				// character before the last dot, so a URL ending in /abc.apk gives ab. A status of
				// 2 sends the user to the install screen and overwrites the earlier extras with
				// the full URL, patch=false and the maximum size.
				if (DownloadManager.getDownloadStatus(activity
						.getContentResolver(), clientUrl, clientUrl.substring(
						clientUrl.lastIndexOf("/") + 1, clientUrl.lastIndexOf(".") - 1)) == 2) {
					intent.setClass(
							activity,
							com.cmcc.wificity.activity.WicityInstallClientActivity.class);
					intent.putExtra("patch", false);
					intent.putExtra("downloadUrl", clientUrl);
					intent.putExtra("pkg_size", wicityupdate.getMaxsize());
				} else if (patchUrl != null && !"".equals(patchUrl)
						&& DownloadManager.getDownloadStatus(activity
						.getContentResolver(), patchUrl, patchUrl.substring(
						patchUrl.lastIndexOf("/") + 1, patchUrl.lastIndexOf(".") - 1)) == 2) {
					// The patch status is checked only when the full package did not report 2. On
					// a match, the install screen gets the patch URL, patch=true and the patch
					// size.
					intent.setClass(
							activity,
							com.cmcc.wificity.activity.WicityInstallClientActivity.class);
					intent.putExtra("patch", true);
					intent.putExtra("downloadUrl", patchUrl);
					intent.putExtra("pkg_size", wicityupdate.getPathsize());
				} else {
					// The update screen receives whatever extras the first chain set.
					intent.setClass(
							activity,
							com.cmcc.wificity.activity.WicityUpdateClientActivity.class);
				}
				intent.putExtra("UPDATECONTENT",
						wicityupdate.getUpdatecontent());
				// isCheck carries the isForceUpdate value to either target screen.
				intent.putExtra("isCheck", forceUpdate);
				activity.startActivity(intent);
			} else {
				activity.showAlertDialog("\u60A8\u4F7F\u7528\u7684\u7248\u672C\u5DF2\u662F\u6700\u65B0\u4E86\u54E6\uFF01",
						"\u5347\u7EA7\u63D0\u793A");
			}
		}
	}

	/**
	 * Shows the loader's message under the same alert title used for the up-to-date case.
	 */
	public final void OnError(String message) {
		activity.dismissProgressDialog();
		activity.showAlertDialog(message,
				"\u5347\u7EA7\u63D0\u793A");
	}

	/**
	 * Cancel only closes the progress dialog; no alert follows.
	 */
	public final void OnCancel() {
		activity.dismissProgressDialog();
	}
}
