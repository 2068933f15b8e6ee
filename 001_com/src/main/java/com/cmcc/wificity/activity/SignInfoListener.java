/*
 * Saves the sign-in info's isAttToday value under the IsSign preference once a web load parses. No
 * return code is checked, so any non-null result overwrites the value, while a null result, an
 * error or a cancel keeps the stored one.
 */
package com.cmcc.wificity.activity;

import com.cmcc.wificity.activity.userinfo.bean.SignInfoBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

final class SignInfoListener implements AbstractWebLoadManager.OnWebLoadListener {
	SignInfoListener(WicityLauncherActivity launcherActivity) {
		this.activity = launcherActivity;
	}

	@Override
	public void OnCancel() {
	}

	@Override
	public void OnError(String errorMessage) {
	}

	@Override
	public void OnPaserComplete(Object result) {
		SignInfoBean signInfo = (SignInfoBean) result;
		if (signInfo != null) {
			PreferenceUtils.getInstance().SetSettingBoolean(
					"IsSign", signInfo.isAttToday());
		}
	}

	@Override
	public void OnStart() {
	}

	final WicityLauncherActivity activity;
}
