/*
 * Handles the response to setting the password on the set-password screen. When the code maps to a
 * known message, the message is shown. On success it then logs in with the screen's username and
 * typed password. Every other path ends in a single failure toast.
 */
package com.cmcc.wificity.activity.userinfo;

import com.cmcc.wificity.login.api.LoginResult;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.utils.ResultMessages;
import com.cylalix.wicity.core.StringUtil;

final class SetPasswordLoadListener implements AbstractWebLoadManager.OnWebLoadListener {

	final UserRegisterSetPasswordActivity activity;

	SetPasswordLoadListener(UserRegisterSetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void OnError(String arg0) {
		activity.dismissLoadingDialog();
	}

	@Override
	public final void OnStart() {
		activity.showLoadingDialog();
	}

	@Override
	public final void OnCancel() {
		activity.dismissLoadingDialog();
	}

	@Override
	public final void OnPaserComplete(Object arg0) {
		LoginResult rs = (LoginResult) arg0;
		activity.dismissLoadingDialog();

		// The try block covers result reading. Any exception is swallowed and falls through to the
		// failure toast below.
		try {
			if (rs != null) {
				if (!StringUtil.isEmpty(ResultMessages.getResultMessage(rs.code))) {
					activity.showToast(ResultMessages.getResultMessage(rs.code));
					if(ResultMessages.isSuccessCode(rs.code)) {
						// The login uses the current text of the password field, so it must still
						// hold the value that was just set.
						activity.doLogin(activity.username, activity.passwordEdit.getText().toString());
					}
					// Returning here is the only way to skip the failure toast. It happens
					// whenever the code has a non-empty message, whether or not that code is a
					// success.
					return;
				}
			}
		} catch (Exception e) {
		}
		// This is reached when the result is null, the message is empty, or an exception was
		// thrown.
		activity.showToast("密码设置失败！");
	}
}
