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

final class LoginClickListener1 implements View.OnClickListener{
	final UserAccountView1 userAccountView1;

	LoginClickListener1(UserAccountView1 userAccountView1)
	{
		this.userAccountView1 = userAccountView1;
	}

	@Override
	public final void onClick(View view) {
		// Reread on every click so a login or logout done elsewhere is seen here; false is passed
		// as the default.
		userAccountView1.isLogin = PreferenceUtils.getInstance().getSettingBool(
				"is_login", false);
		String phone;
		boolean isReg;
		if (!userAccountView1.isLogin) {
			userAccountView1.account = PreferenceUtils.getInstance().getSettingStr(
					"useraccount", "");
			String str = PreferenceUtils.getInstance().getSettingStr("userpassword",
					"");
			userAccountView1.password = DesBase64Tool.decrypt(str, Base64.key);
			phone = PreferenceUtils.getInstance().getSettingStr("phone",
					"");
			isReg = PreferenceUtils.getInstance().getSettingBool("is_register",
					true);
			// Auto-login runs only for a non-empty stored phone with is_register false. Because
			// true is the default passed for is_register, an unset flag leads to the login screen
			// instead.
			if ((phone != null) && (!"".equals(phone)) && (!isReg)) {
				AutoLoginHelper.getInstance().login(userAccountView1.mContext);
				return;
			}

			userAccountView1.gotoLogin(null);
		} else {
			userAccountView1.gotoUserAccount();
		}
	}
}
