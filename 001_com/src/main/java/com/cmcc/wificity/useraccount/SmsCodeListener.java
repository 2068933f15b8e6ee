/*
 * Handles the callbacks of the SMS verification-code request for UserAccountRegisterActivity,
 * toggling its loading dialog and reporting results as toasts. A successful reply while
 * validateStep is "1" moves the step to "2" and requests the code again. A success at any other
 * step tells the user the code was sent.
 */
package com.cmcc.wificity.useraccount;

import com.cmcc.wificity.R;
import com.cmcc.wificity.entity.CollectionResp;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.utils.LoginResultUtils;
import com.cylalix.wicity.core.StringUtil;

final class SmsCodeListener implements AbstractWebLoadManager.OnWebLoadListener<CollectionResp> {
	final UserAccountRegisterActivity activity;
	SmsCodeListener(UserAccountRegisterActivity a) {
		this.activity = a;
	}

	@Override
	public void OnCancel() {
		activity.dismissLoadingDialog();
	}

	@Override
	public void OnError(String error) {
		activity.dismissLoadingDialog();
	}

	@Override
	public void OnPaserComplete(CollectionResp resp) {
		activity.dismissLoadingDialog();
		try {
			if (resp != null) {
				if (LoginResultUtils.isResultOk(resp.getResult())) {
					// The step must change before requestSmsCode() runs again; otherwise every
					// success would re-enter this branch and request once more.
					if (activity.validateStep.equals("1")) {
						activity.validateStep="2";
						activity.requestSmsCode();
					} else {
						activity.showToast("短息验证码已发送，请查收.");
					}
					
				} else {
					if (!StringUtil.isEmpty(LoginResultUtils.getResultMessage(
							resp.getResult()).trim())) {
						activity.showToast(LoginResultUtils.getResultMessage(
								resp.getResult()));
					} else {
						activity
								.showToast(activity.getString(R.string.validation_fail));
					}
				}
			} else {
				activity
						.showToast(activity.getString(R.string.validation_fail));
			}
		} catch (Exception e) {
			activity.showToast(activity.getString(R.string.validation_fail));
		}
	}

	@Override
	public void OnStart() {
		activity.showLoadingDialog();
	}
}
