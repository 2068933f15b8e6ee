/*
 * Turns a parsed status response into the is_10088_able preference: with retCode "000000", status
 * "1" stores true and any other status stores false.
 */
package com.cmcc.wificity.activity;

import com.cmcc.wificity.activity.bean.Sms10088StatusBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

final class Sms10088StatusListener implements AbstractWebLoadManager.OnWebLoadListener {
	Sms10088StatusListener(WicityLauncherActivity launcherActivity) {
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
		Sms10088StatusBean statusBean = (Sms10088StatusBean) result;
		if (statusBean != null) {
			// Any other return code, like a null result, an error or a cancel, writes nothing, so
			// the last saved value stays.
			if (statusBean.retCode.equals("000000")) {
				if (statusBean.status.equals("1")) {
					PreferenceUtils.getInstance().SetSettingBoolean(
							"is_10088_able", true);
				} else {
					PreferenceUtils.getInstance().SetSettingBoolean(
							"is_10088_able", false);
				}
			}
		}
	}

	@Override
	public void OnStart() {
	}

	final WicityLauncherActivity activity;
}
