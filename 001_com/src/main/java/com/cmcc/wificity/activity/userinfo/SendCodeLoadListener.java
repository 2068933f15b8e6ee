/*
 * Handles the response to a request for a registration SMS code on the confirm screen. OnStart
 * shows the loading dialog, and every later callback closes it. A success code moves on to the
 * code-entry screen with the phone number. Failures show either the server's message or the
 * validation_fail string.
 */
package com.cmcc.wificity.activity.userinfo;

import android.content.Intent;

import com.cmcc.wificity.R;
import com.cmcc.wificity.entity.CollectionResp;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.utils.ResultMessages;
import com.cylalix.wicity.core.StringUtil;

final class SendCodeLoadListener implements AbstractWebLoadManager.OnWebLoadListener {

	final UserRegisterConfirmActivity activity;

	SendCodeLoadListener(UserRegisterConfirmActivity activity) {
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
		CollectionResp rs = (CollectionResp) arg0;
		// The dialog is closed before the result is checked, so every outcome below leaves it
		// closed.
		activity.dismissLoadingDialog();
		if (rs != null) {
			try {
				// Only a success code opens UserRegisterCodeActivity. The phone number is passed
				// under the "PhoneNumber" key.
				if (ResultMessages.isSuccessCode(rs.getResult())) {
					activity.showToast("短息验证码已发送，请查收.");
					Intent intent = new Intent(activity, UserRegisterCodeActivity.class);
					intent.putExtra("PhoneNumber", activity.phoneNumber);
					activity.startActivity(intent);
				} else {
					// A message that trims to empty falls back to the generic validation_fail
					// text.
					if(!StringUtil.isEmpty(ResultMessages.getResultMessage(rs.getResult()).trim())) {
						activity.showToast(ResultMessages.getResultMessage(rs.getResult()));
					} else {
						activity.showToast(activity.getString(R.string.validation_fail));
					}
				}
			} catch (Exception e) {
				// Any exception while reading the result also ends in the generic failure toast.
				activity.showToast(activity.getString(R.string.validation_fail));
			}
		} else {
			activity.showToast(activity.getString(R.string.validation_fail));
		}
	}
}
