/*
 * Handles taps on UserAccountView2, which sets it on its whole inflated view. Logged-in users go
 * to gotoUserAccount. Others get the stored account and decrypted password copied into the view,
 * and then auto-login or the login page.
 */
package com.cmcc.wificity.useraccount.views;

import android.view.View;

import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.utils.des.Base64;
import com.cmcc.wificity.plus.core.utils.des.DesBase64Tool;
import com.cmcc.wificity.utils.AutoLoginHelper;

final class ViewClickListener2 implements View.OnClickListener {
	final UserAccountView2 accountView;

	ViewClickListener2(UserAccountView2 view) {
		this.accountView = view;
	}

	@Override
	public final void onClick(View v) {
		// The view's isLogin is overwritten here on every tap, so it always matches the preference
		// at the moment of the tap.
		this.accountView.isLogin = PreferenceUtils.getInstance().getSettingBool(
				"is_login", false);
		if (!this.accountView.isLogin) {
			this.accountView.account = PreferenceUtils.getInstance().getSettingStr(
					"useraccount", "");
			this.accountView.password = PreferenceUtils.getInstance().getSettingStr(
					"userpassword", "");
			this.accountView.password = DesBase64Tool
					.decrypt(this.accountView.password, Base64.DES_KEY);

			String phone = PreferenceUtils.getInstance().getSettingStr(
					"phone", "");
			// is_register defaults to true, so auto-login happens only when a phone number is
			// stored and the flag has been saved as false; gotoLogin(null) opens login without
			// pre-filling.
			boolean isReg = PreferenceUtils.getInstance().getSettingBool("is_register",true);
			if ((phone != null) && (!"".equals(phone)) && (!isReg)) {
				//已有手机号码且未标记为注册时自动登录
				AutoLoginHelper.getInstance().autoLogin(this.accountView.mContext);
			} else {
				//进入登录页面
				this.accountView.gotoLogin(null);
			}
		} else {
			//已登录状态进入用户账户
			this.accountView.gotoUserAccount();
		}

	}
}
