/*
 * Routes the result of a phone-number lookup. A missing, empty or invalid number opens
 * registration with nothing prefilled, and a valid number goes to the view's valiPhoneNumReg. Load
 * errors show a network-error toast, while start and cancel do nothing.
 */
package com.cmcc.wificity.useraccount.views;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.StringUtil;

final class PhoneNumCheckListener2 implements AbstractWebLoadManager.OnWebLoadListener{
	final UserAccountView2 userAccountView2;

	PhoneNumCheckListener2(UserAccountView2 userAccountView2)
	{
		this.userAccountView2 = userAccountView2;
	}

	@Override
	public final void OnCancel()
	{}

	@Override
	public final void OnError(String error)
	{
		userAccountView2.showToast("网络异常");
	}

	@Override
	public final void OnPaserComplete(Object result)
	{
		String phonenum = (String) result;
		// Null and empty are tested first, so StringUtil.isPhoneNOValid only ever receives a
		// non-empty string.
		if (phonenum == null || "".equals(phonenum)
				|| !StringUtil.isPhoneNOValid(phonenum)) {
			userAccountView2.gotoRegister(null);
			return;
		}

		userAccountView2.valiPhoneNumReg(phonenum);
	}

	@Override
	public final void OnStart()
	{}
}
