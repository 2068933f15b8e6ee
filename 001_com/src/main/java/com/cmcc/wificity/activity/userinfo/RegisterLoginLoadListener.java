/*
 * Handles the login response that follows registration on the set-password screen. A parsed
 * Wicityer result is checked through ResultMessages. On success, it becomes the global
 * Wicityer.wicityer, and its fields are stored in PreferenceUtils under fixed keys. The login
 * flags, the account name and the DES-encrypted password are stored there too. After that, it
 * calls onLoginSuccess and sends client info. Errors, empty messages and null results close the
 * dialog and call onRequestFailed.
 */
package com.cmcc.wificity.activity.userinfo;

import com.cmcc.wificity.login.api.CryptoHelper;
import com.cmcc.wificity.login.loginbean.Wicityer;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.ClientInfoCountUtil;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.utils.des.Base64;
import com.cmcc.wificity.plus.core.utils.des.DesBase64Tool;
import com.cmcc.wificity.utils.ResultMessages;
import com.cylalix.wicity.core.StringUtil;

final class RegisterLoginLoadListener implements AbstractWebLoadManager.OnWebLoadListener {

	final UserRegisterSetPasswordActivity activity;

	RegisterLoginLoadListener(UserRegisterSetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void OnError(String arg0) {
		activity.dismissLoadingDialog();
		activity.showToast(arg0);
		activity.onRequestFailed();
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
		Wicityer wicityer = (Wicityer) arg0;
		if (wicityer != null) {
			String wicityerRet = wicityer.getWicityerRet();
			String resultMsg = ResultMessages.getResultMessage(wicityerRet);
			// A code with a known message and no success shows that message and closes the dialog.
			// A code with no known message closes the dialog and reports failure. A success code
			// with a message leaves the dialog to the steps below.
			if (!StringUtil.isEmpty(resultMsg)) {
				if(!ResultMessages.isSuccessCode(wicityerRet)) {
					activity.showToast(resultMsg);
					activity.dismissLoadingDialog();
				}
			} else {
				activity.dismissLoadingDialog();
				activity.onRequestFailed();
			}

			// The success check runs separately from the message check, so the saving below
			// depends only on the code.
			if (ResultMessages.isSuccessCode(wicityerRet)) {
				Wicityer.wicityer = wicityer;

				// 保存手机号和邮箱
				if (wicityer.getWicityerPhone() != null
						&& !wicityer.getWicityerPhone().equals("")) {
					// The phone number and mail arrive encrypted and are decrypted with
					// CryptoHelper.key before being saved. Null or empty values are skipped, so
					// any earlier stored value stays.
					PreferenceUtils.getInstance().SetSettingString("phone",
							CryptoHelper.getInstance().decrypt(wicityer.getWicityerPhone(), CryptoHelper.key));
				}
				if (wicityer.getWicityerMail() != null
						&& !wicityer.getWicityerMail().equals("")) {
					PreferenceUtils.getInstance().SetSettingString("mail",
							CryptoHelper.getInstance().decrypt(wicityer.getWicityerMail(), CryptoHelper.key));
				}

				// Each field is stored as returned, including null, under the key later code reads
				// back.
				PreferenceUtils.getInstance().SetSettingString("usertokenId", wicityer.getWicityerToken());
				PreferenceUtils.getInstance().SetSettingString("ticket",wicityer.getmWicityerTicket());
				PreferenceUtils.getInstance().SetSettingString("user_userId",wicityer.getWicityerUserId());
				PreferenceUtils.getInstance().SetSettingString("userType",wicityer.getmWicityerUserType());
				PreferenceUtils.getInstance().SetSettingString("username",wicityer.getWicityerName());
				PreferenceUtils.getInstance().SetSettingString("loginTimes",wicityer.getmLoginTimes());
				PreferenceUtils.getInstance().SetSettingString("realNameAuthStatus", wicityer.getMrealNameAuthStatus());
				PreferenceUtils.getInstance().SetSettingString("userLoginCity",
						wicityer.getmCity());

				// 保存用户登录状态
				PreferenceUtils.getInstance().SetSettingBoolean("is_login", true);
				// Auto-login and saved-password flags are turned on together with the login state.
				PreferenceUtils.getInstance().SetSettingBoolean("is_auto_login", true);
				PreferenceUtils.getInstance().SetSettingBoolean("is_save_pwd", true);
				PreferenceUtils.getInstance().SetSettingString("useraccount", activity.username);
				// The password comes from the screen's text field, not from the response, and is
				// encrypted with Base64.key before it is stored.
				PreferenceUtils.getInstance().SetSettingString("userpassword",  DesBase64Tool.encrypt(activity.passwordEdit.getText().toString(), Base64.key));
				
				// The screen is told of success only after all settings are written, so code it
				// runs can read them.
				activity.onLoginSuccess(wicityer.getWicityerUserId());
				
				ClientInfoCountUtil.sendClientInfo(activity);
			}
		} else {
			activity.dismissLoadingDialog();
			activity.onRequestFailed();
		}
	}
}
