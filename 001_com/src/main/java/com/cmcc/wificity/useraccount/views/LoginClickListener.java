/*
 * Handles a click on the account entry by choosing a screen from stored preferences. A logged-out
 * user gets the saved account and decrypted password loaded into the view. The listener then
 * either starts auto-login or opens the login screen. A logged-in user goes to the account screen.
 */
package com.cmcc.wificity.useraccount.views;

import android.view.View;

import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.utils.des.Base64;
import com.cmcc.wificity.plus.core.utils.des.DesBase64Tool;
import com.cmcc.wificity.utils.AutoLoginHelper;

final class LoginClickListener implements View.OnClickListener{
	final UserAccountView userAccountView;

	LoginClickListener(UserAccountView userAccountView)
	{
		this.userAccountView = userAccountView;
	}

	@Override
	public final void onClick(View view) {
		// Reread on every click so a login or logout done elsewhere is seen here; false is passed
		// as the default.
		userAccountView.isLogin = PreferenceUtils.getInstance().getSettingBool(
				"is_login", false);
		String phone;
		boolean isReg;
		if (!userAccountView.isLogin) {
			userAccountView.account = PreferenceUtils.getInstance().getSettingStr(
					"useraccount", "");
			String str = PreferenceUtils.getInstance().getSettingStr("userpassword",
					"");
			userAccountView.password = DesBase64Tool.decrypt(str, Base64.key);
			phone = PreferenceUtils.getInstance().getSettingStr("phone",
					"");
			isReg = PreferenceUtils.getInstance().getSettingBool("is_register",
					true);
			// Auto-login runs only for a non-empty stored phone with is_register false. Because
			// true is the default passed for is_register, an unset flag leads to the login screen
			// instead.
			if ((phone != null) && (!"".equals(phone)) && (!isReg)) {
				AutoLoginHelper.getInstance().login(userAccountView.mContext);
				return;
			}

			userAccountView.gotoLogin(null);
		} else {
			userAccountView.gotoUserAccount();
		}
	}
}
