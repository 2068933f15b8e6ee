/*
 * Handles the outcome of a dynamic-code login request for DynamicLoginActivity: OnStart shows
 * progress, and OnCancel, OnError or OnPaserComplete reports the result. When a parsed user's
 * return code passes LoginResultUtils.isSuccess, the user is kept in the static Wicityer.wicityer.
 * Its session and account fields are written to PreferenceUtils, then the activity finishes the
 * login and client info is sent. Failure paths hide progress and show a toast.
 */
package com.cmcc.wificity.activity.userinfo;

import com.cmcc.wificity.login.loginbean.Wicityer;
import com.cmcc.wificity.login.security.AuthCodec;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.ClientInfoCountUtil;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.utils.LoginResultUtils;
import com.cylalix.wicity.core.StringUtil;

final class LoginResultListener implements AbstractWebLoadManager.OnWebLoadListener {
	final DynamicLoginActivity activity;
	
	LoginResultListener(DynamicLoginActivity dynamicLoginActivity) {
		activity = dynamicLoginActivity;
	}

	@Override
	public void OnCancel() {
		
		DynamicLoginActivity.hideProgress(activity);
	}

	@Override
	public void OnError(String error) {
		
		DynamicLoginActivity.hideProgress(activity);
		DynamicLoginActivity.showToast(activity,error);
	}

	@Override
	public void OnPaserComplete(Object bean) {
		// A null bean means the response gave no user object, so progress is hidden and a
		// server-error toast is shown.
		Wicityer user = (Wicityer)bean;
		if (user == null) {
			DynamicLoginActivity.hideProgress(activity);
			NewToast.makeToast(activity.getApplicationContext(), "登录失败,服务器内部错误!", NewToast.SHOWTIME)
					.show();
		} else {
			String retCode = user.getWicityerRet();
			// An empty message for the return code means LoginResultUtils has no text for it, so a
			// generic failure toast is shown. A known code that is not a success shows its own
			// message. On success this method never calls hideProgress and hands over to
			// finishLogin instead.
			if (StringUtil.isEmpty(LoginResultUtils
					.getErrorMessage(retCode))) {
				DynamicLoginActivity.hideProgress(activity);
				DynamicLoginActivity.showToast(activity, "登录失败");
			} else {
				if (!LoginResultUtils.isSuccess(retCode)) {
					DynamicLoginActivity.showToast(activity,LoginResultUtils
							.getErrorMessage(retCode));
					DynamicLoginActivity.hideProgress(activity);
				}
			}
			if (LoginResultUtils.isSuccess(retCode)) {// 登录成功
				Wicityer.wicityer = user;
				// Phone and mail are stored only when non-empty, and both are decoded with
				// AuthCodec and its secretKey first. Every other field is stored as received.
				if (user.getWicityerPhone() != null
						&& !user.getWicityerPhone().equals("")) {
					// 手机
					PreferenceUtils
							.getInstance()
							.SetSettingString(
									"phone",
									AuthCodec
											.getInstance()
											.decode(user.getWicityerPhone(),
													AuthCodec.secretKey));
				}
				if (user.getWicityerMail() != null
						&& !user.getWicityerMail().equals("")) {
					// 邮箱
					PreferenceUtils.getInstance().SetSettingString(
							"mail",
							AuthCodec.getInstance().decode(
									user.getWicityerMail(),
									AuthCodec.secretKey));
				}

				PreferenceUtils.getInstance().SetSettingString("usertokenId",
						user.getWicityerToken()); // token

				PreferenceUtils.getInstance().SetSettingString("ticket",
						user.getmWicityerTicket());

				PreferenceUtils.getInstance().SetSettingString("user_userId",
						user.getWicityerUserId());

				PreferenceUtils.getInstance().SetSettingString("userType",
						user.getmWicityerUserType());

				PreferenceUtils.getInstance().SetSettingString("username",
						user.getWicityerName()); // 用户名称

				PreferenceUtils.getInstance().SetSettingString("loginTimes",
						user.getmLoginTimes()); // loginTimes

				PreferenceUtils.getInstance().SetSettingString(
						"realNameAuthStatus",
						user.getMrealNameAuthStatus()); // 真实姓名登录认证
				PreferenceUtils.getInstance().SetSettingString(
						"userLoginCity", user.getmCity());
				// These three flags mark the user as logged in, with auto-login and saved password
				// on. The account and the trimmed code typed into codeInput come from the
				// activity's own fields.
				PreferenceUtils.getInstance().SetSettingBoolean("is_login",
						true);
				PreferenceUtils.getInstance().SetSettingBoolean(
						"is_auto_login", true);

				PreferenceUtils.getInstance().SetSettingBoolean(
						"is_save_pwd", true);
				PreferenceUtils.getInstance().SetSettingString("useraccount", activity.phoneNumber);
				PreferenceUtils.getInstance().SetSettingString("userdynamiccode", activity.codeInput.getText().toString().trim());
				// finishLogin runs only after every preference above has been written, so anything
				// it starts can already read them.
				DynamicLoginActivity.finishLogin(activity,user.getWicityerUserId());
				ClientInfoCountUtil.sendClientInfo(activity);
			}
		}
	}
	@Override
	public void OnStart() {
		
		DynamicLoginActivity.showProgress(activity);
	}
}
