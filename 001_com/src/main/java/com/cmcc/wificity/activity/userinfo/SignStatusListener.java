/*
 * Saves whether the SignInfoBean reports a sign-in today. It is stored as a boolean under a key
 * built from the stored username plus "_IsSign". Start, cancel and error are ignored.
 */
package com.cmcc.wificity.activity.userinfo;

import com.cmcc.wificity.activity.userinfo.bean.SignInfoBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

final class SignStatusListener implements AbstractWebLoadManager.OnWebLoadListener {
	final DynamicLoginActivity activity;
	
	SignStatusListener(DynamicLoginActivity dynamicLoginActivity) {
		activity = dynamicLoginActivity;
	}

	@Override
	public void OnCancel() {
		
	}

	@Override
	public void OnError(String error) {
		
	}

	@Override
	public void OnPaserComplete(Object bean) {
		SignInfoBean signInfo = (SignInfoBean)bean;
		if(signInfo != null){
			// The username is read when the callback runs, so each stored username gets its own
			// flag.
			PreferenceUtils.getInstance().SetSettingBoolean(
					PreferenceUtils.getInstance().getSettingStr(
							"username", "") + "_IsSign", signInfo
							.isAttToday());
		
		}
	}

	@Override
	public void OnStart() {
		
	}
}
