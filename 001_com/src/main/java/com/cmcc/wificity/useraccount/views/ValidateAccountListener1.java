/*
 * Picks the next screen after an account check, passing the view's mobnum along. An empty result
 * code, or any code except 203001 and 203008, opens registration, and those two codes open login.
 * Load errors, start and cancel are ignored.
 */
package com.cmcc.wificity.useraccount.views;

import com.cmcc.wificity.R;
import com.cmcc.wificity.entity.CollectionResp;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.utils.LoginResultUtils;

final class ValidateAccountListener1 implements AbstractWebLoadManager.OnWebLoadListener{
	final UserAccountView1 userAccountView1;

	ValidateAccountListener1(UserAccountView1 userAccountView1)
	{
		this.userAccountView1 = userAccountView1;
	}

	@Override
	public final void OnCancel()
	{}

	@Override
	public final void OnError(String error)
	{}

	@Override
	public final void OnPaserComplete(Object result)
	{
		CollectionResp cr = (CollectionResp) result;

		if (cr != null) {
			try {
				// Tested before the code comparisons, so an empty result goes straight to
				// registration.
				if (LoginResultUtils.isEmpty(cr.getResult())) {
					userAccountView1.gotoRegister(userAccountView1.mobnum);
					return;
				}
				// these result codes send the user to login instead of register
				if (("203001".equals(cr.getResult()))
						|| ("203008".equals(cr.getResult()))) {
					userAccountView1.gotoLogin(userAccountView1.mobnum);
					return;
				}

				userAccountView1.gotoRegister(userAccountView1.mobnum);
				return;
			} catch (Exception e) {
				// falls through to the failure toast
			}

		}

		// Reached only when cr is null or reading it threw, since every other path returns
		// earlier.
		userAccountView1.showToast(userAccountView1.mContext.getString(R.string.ad_user_account_validate_fail));
	}

	@Override
	public final void OnStart()
	{}
}
