package com.cmcc.wificity.activity.settings;

import com.cmcc.wificity.login.api.LoginResult;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;

/**
 * Answer of account.logout: the device is unbound from the account and the local session is
 * cleared ({@link NewSettingActivity#c()}); on an error the user stays logged in.
 */
final class LogoutListener implements AbstractWebLoadManager.OnWebLoadListener<LoginResult> {

	final NewSettingActivity activity;

	LogoutListener(NewSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void OnStart() {
		activity.showProgressDialog();
	}

	@Override
	public void OnCancel() {
		activity.dismissProgressDialog();
	}

	@Override
	public void OnError(String message) {
		activity.dismissProgressDialog();
		NewToast.makeToast(activity.getApplicationContext(), message, NewToast.SHOWTIME).show();
	}

	@Override
	public void OnPaserComplete(LoginResult result) {
		activity.dismissProgressDialog();
		NewSettingActivity.unbindAccount(activity);
		activity.c();
	}
}
