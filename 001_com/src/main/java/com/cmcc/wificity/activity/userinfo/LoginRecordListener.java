package com.cmcc.wificity.activity.userinfo;

import android.util.Log;

import com.cmcc.wificity.activity.userinfo.bean.CountVerBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

/** Answer of account.loginRecord: only logged, the login goes on either way. */
final class LoginRecordListener implements AbstractWebLoadManager.OnWebLoadListener<CountVerBean> {

	@Override
	public void OnStart() {
	}

	@Override
	public void OnCancel() {
	}

	@Override
	public void OnError(String message) {
		Log.w("LoginRecordReporter", "login record: " + message);
	}

	@Override
	public void OnPaserComplete(CountVerBean result) {
	}
}
