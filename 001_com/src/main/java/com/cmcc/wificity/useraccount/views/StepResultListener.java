/*
 * Passes an account-info response to the view's stepView, unless the response is present with
 * rspType "1", in which case nothing happens. Errors, start and cancel are ignored.
 */
package com.cmcc.wificity.useraccount.views;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.useraccount.entity.AccountInfoResp;

final class StepResultListener implements AbstractWebLoadManager.OnWebLoadListener{
	final UserAccountView userAccountView;

	StepResultListener(UserAccountView userAccountView)
	{
		this.userAccountView = userAccountView;
	}

	@Override
	public final void OnCancel()
	{}

	@Override
	public final void OnError(String error)
	{}

	@Override
	public final void OnPaserComplete(Object result) {
		AccountInfoResp userAccountInfo = (AccountInfoResp) result;
		// A null response does not match this test, so stepView is called with null.
		if ((userAccountInfo != null)
				&& ("1".equals(userAccountInfo.rspType))) {
			return;
		}

		userAccountView.stepView(userAccountInfo);
	}

	@Override
	public final void OnStart()
	{}
}
