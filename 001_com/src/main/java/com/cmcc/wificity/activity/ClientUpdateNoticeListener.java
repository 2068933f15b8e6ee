/*
 * Handles a quieter update check. The start, error and cancel callbacks do nothing, so no progress
 * dialog or error alert appears. A parsed WicityUpdate has its version, force flag and URL stored
 * in PreferenceUtils. When HomeSetActivity reports the app as updatable,
 * WicityUpdateClientActivity opens with the client URL and isCheck set to false.
 */
package com.cmcc.wificity.activity;

import android.content.Intent;

import com.cmcc.wificity.activity.bean.WicityUpdate;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

/**
 * 升级检查监听，有可升级版本时打开升级页。
 */
final class ClientUpdateNoticeListener implements AbstractWebLoadManager.OnWebLoadListener {
	final HomeSetActivity activity;

	ClientUpdateNoticeListener(HomeSetActivity homesetactivity) {
		activity = homesetactivity;
	}

	public final void OnError(String s) {
	}

	public final void OnStart() {
	}

	public final void OnPaserComplete(Object obj) {
		WicityUpdate wicityupdate = (WicityUpdate) obj;
		// Only a null result shows the alert. A non-null result that isApplicationUpdatable
		// rejects ends without any message.
		if (wicityupdate != null) {
			int newVersion = wicityupdate.getClientVer();
			boolean forceUpdate = wicityupdate.isForceUpdate();
			String clientUrl = wicityupdate.getUrl();
			PreferenceUtils.getInstance().SetSettingInt("new_version", newVersion);
			PreferenceUtils.getInstance().SetSettingBoolean("is_force_update",
					forceUpdate);
			PreferenceUtils.getInstance().SetSettingString("client_url", clientUrl);
			if (activity.isApplicationUpdatable(activity, activity
					.getPackageName(), newVersion)) {
				Intent intent = new Intent();
				intent.setClass(
						activity,
						com.cmcc.wificity.activity.WicityUpdateClientActivity.class);
				intent.putExtra("downloadUrl", clientUrl);
				intent.putExtra("isCheck", false);
				activity.startActivity(intent);
				return;
			}
		} else {
			activity.showAlertDialog("\u60A8\u4F7F\u7528\u7684\u6700\u65B0\u7248\u672C\uFF0C\u672A\u53D1\u73B0\u65B0\u7248\u672C\uFF01",
					"\u5347\u7EA7\u63D0\u793A");
		}
	}

	public final void OnCancel() {
	}
}
