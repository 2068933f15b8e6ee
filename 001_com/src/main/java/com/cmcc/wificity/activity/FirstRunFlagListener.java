/*
 * When a parsed CollectionResp has result "0", sets the launcher's firstRunFlag to "1" and saves
 * it under is_first. Any other result, a null response, an error or a cancel leaves both the field
 * and the stored value unchanged.
 */
package com.cmcc.wificity.activity;

import com.cmcc.wificity.entity.CollectionResp;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

final class FirstRunFlagListener implements AbstractWebLoadManager.OnWebLoadListener {
	FirstRunFlagListener(WicityLauncherActivity launcherActivity) {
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
		CollectionResp resp = (CollectionResp) result;
		if (resp != null) {
			if ("0".equals(resp.getResult())) {
				this.activity.firstRunFlag = "1";
				PreferenceUtils.getInstance().SetSettingString("is_first",
						this.activity.firstRunFlag);
			}
		}
	}

	@Override
	public void OnStart() {
	}

	final WicityLauncherActivity activity;
}
