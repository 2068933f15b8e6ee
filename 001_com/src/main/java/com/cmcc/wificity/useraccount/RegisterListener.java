/*
 * Handles the callbacks of the registration web request for UserAccountRegisterActivity. It shows
 * the activity's loading dialog on start and hides it on cancel, on error and when parsing
 * completes. On a successful result code it saves the returned user data, the entered account and
 * the DES-encrypted password to preferences, and marks the user as logged in. It then broadcasts
 * the login-success action, sets RESULT_OK, rebuilds the application table and finishes the
 * activity. Any other outcome shows a failure toast.
 */
package com.cmcc.wificity.useraccount;

import android.app.Activity;
import android.content.Intent;

import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.login.loginbean.Wicityer;
import com.cmcc.wificity.login.security.AuthCodec;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.utils.des.Base64;
import com.cmcc.wificity.plus.core.utils.des.DesBase64Tool;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.utils.LoginResultUtils;
import com.cylalix.wicity.core.StringUtil;

/**
 * Keeps the activity to drive its dialog, toasts and lifecycle; on success it reads
 * activity.account and activity.password, so both must be set before the request completes.
 */
final class RegisterListener implements AbstractWebLoadManager.OnWebLoadListener<Wicityer> {
	final UserAccountRegisterActivity activity;
	RegisterListener(UserAccountRegisterActivity a) {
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
	public void OnPaserComplete(Wicityer wicityer) {
		// The dialog is dismissed before any branch, so it closes on success, on a server failure
		// and on a thrown exception alike.
		activity.dismissLoadingDialog();
		try {
			if (wicityer != null) {
				if (LoginResultUtils.isResultOk(wicityer
						.getWicityerRet())) {
					NewToast.makeToast(activity.getApplicationContext(),
							"注册成功！恭喜您取得了重庆城的户籍，您目前的身份为纤夫，并获得奖金30文！", NewToast.SHOWTIME).show();
					
					wicityer.wicityer = wicityer;
					// Phone and mail are decoded with AuthCodec and saved only when they are
					// non-empty, so an empty value leaves the earlier preference untouched.
					if (wicityer.getWicityerPhone() != null && !wicityer.getWicityerPhone().equals("")) {
						PreferenceUtils.getInstance().SetSettingString("phone", AuthCodec.getInstance().decode(wicityer.getWicityerPhone(), AuthCodec.secretKey));
					}	
					if (wicityer.getWicityerMail() != null && !wicityer.getWicityerMail().equals("")) {
						PreferenceUtils.getInstance().SetSettingString("mail", AuthCodec.getInstance().decode(wicityer.getWicityerMail(), AuthCodec.secretKey));
					}	
					PreferenceUtils.getInstance().SetSettingString(
							"usertokenId",
							wicityer.getWicityerToken());
					PreferenceUtils.getInstance().SetSettingString(
							"ticket",
							wicityer.getmWicityerTicket());
					PreferenceUtils.getInstance().SetSettingString(
							"user_userId",
							wicityer
									.getWicityerUserId());
					
					PreferenceUtils.getInstance()
							.SetSettingString(
									"username",
									wicityer
											.getWicityerName());
					PreferenceUtils.getInstance().SetSettingString("loginTimes", wicityer.getmLoginTimes());
					PreferenceUtils.getInstance().SetSettingString("realNameAuthStatus", wicityer.getMrealNameAuthStatus());
					String userLoginCity=wicityer.getmCity();
					PreferenceUtils.getInstance().SetSettingString(
							"userLoginCity",
							userLoginCity);

					PreferenceUtils.getInstance().SetSettingBoolean("is_login", true);
					
					PreferenceUtils.getInstance().SetSettingString("useraccount", activity.account);
					PreferenceUtils.getInstance().SetSettingString("userpassword", DesBase64Tool.encryptWithKey(activity.password, Base64.key));
					
					// The broadcast and RESULT_OK are issued before finish(), so other components
					// and the calling activity learn of the login while this activity is still
					// alive.
					Intent intent=new Intent("com.cmcc.wificity.wicity_login_success");
					activity.sendBroadcast(intent);
					activity.setResult(Activity.RESULT_OK);
					
					WicityApplication.initHashtable();
					
					activity.finish();
				} else {
					// The server's message for the result code is preferred; a blank or
					// whitespace-only message falls back to the generic failure text.
					if (!StringUtil.isEmpty(LoginResultUtils.getResultMessage(
							wicityer.getWicityerRet()).trim())) {
						activity.showToast(LoginResultUtils.getResultMessage(
								wicityer.getWicityerRet()));
					} else {
						activity
								.showToast("注册失败");
					}
				}
			} else {
				activity
						.showToast("注册失败");
			}
		} catch (Exception e) {
			// Any exception, including one from decoding or encryption, ends in the same failure
			// toast; preferences written before the throw stay written.
			activity.showToast("注册失败");
		}	
	}

	@Override
	public void OnStart() {
		activity.showLoadingDialog();
	}
}
