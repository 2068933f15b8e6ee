package com.cmcc.wificity.useraccount.views;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.useraccount.entity.AccountInfoResp;

/** Shows the loaded account on the card; a failed load keeps what it shows. */
final class UserAccountInfoListener implements AbstractWebLoadManager.OnWebLoadListener<AccountInfoResp> {
	final UserAccountView userAccountView;

	UserAccountInfoListener(UserAccountView userAccountView) {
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
	}

	@Override
	public void OnPaserComplete(AccountInfoResp result) {
		if (result != null) {
			userAccountView.stepView(result);
		}
	}
}
