package com.cmcc.wificity.useraccount.views;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.StringUtil;

/** The phone number found for this device: a valid one is checked for registration, else register. */
final class GetPhoneNumListener implements AbstractWebLoadManager.OnWebLoadListener<String> {
	final UserAccountView userAccountView;

	GetPhoneNumListener(UserAccountView userAccountView) {
		this.userAccountView = userAccountView;
	}

	@Override
	public void OnStart() {
	}

	@Override
	public void OnCancel() {
	}

	@Override
	public void OnError(String error) {
		userAccountView.showToast("网络异常");
	}

	@Override
	public void OnPaserComplete(String phonenum) {
		if (phonenum == null || !StringUtil.isPhoneNOValid(phonenum)) {
			userAccountView.gotoRegister(null);
			return;
		}
		userAccountView.valiPhoneNumReg(phonenum);
	}
}
