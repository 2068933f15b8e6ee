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
		Wicityer temp = (Wicityer)bean;
		if (temp == null) {
			DynamicLoginActivity.hideProgress(activity);
			NewToast.makeToast(activity.getApplicationContext(), "登录失败,服务器内部错误!", NewToast.SHOWTIME)
					.show();
		} else {
			String retCode = temp.getWicityerRet();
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
				Wicityer.wicityer = temp;
				if (temp.getWicityerPhone() != null
						&& !temp.getWicityerPhone().equals("")) {
					// 手机
					PreferenceUtils
							.getInstance()
							.SetSettingString(
									"phone",
									AuthCodec
											.getInstance()
											.decode(temp.getWicityerPhone(),
													AuthCodec.secretKey));
				}
				if (temp.getWicityerMail() != null
						&& !temp.getWicityerMail().equals("")) {
					// 邮箱
					PreferenceUtils.getInstance().SetSettingString(
							"mail",
							AuthCodec.getInstance().decode(
									temp.getWicityerMail(),
									AuthCodec.secretKey));
				}

				PreferenceUtils.getInstance().SetSettingString("usertokenId",
						temp.getWicityerToken()); // token

				PreferenceUtils.getInstance().SetSettingString("ticket",
						temp.getmWicityerTicket());

				PreferenceUtils.getInstance().SetSettingString("user_userId",
						temp.getWicityerUserId());

				PreferenceUtils.getInstance().SetSettingString("userType",
						temp.getmWicityerUserType());

				PreferenceUtils.getInstance().SetSettingString("username",
						temp.getWicityerName()); // 用户名称

				PreferenceUtils.getInstance().SetSettingString("loginTimes",
						temp.getmLoginTimes()); // loginTimes

				PreferenceUtils.getInstance().SetSettingString(
						"realNameAuthStatus",
						temp.getMrealNameAuthStatus()); // 真实姓名登录认证
				PreferenceUtils.getInstance().SetSettingString(
						"userLoginCity", temp.getmCity());
				PreferenceUtils.getInstance().SetSettingBoolean("is_login",
						true);
				PreferenceUtils.getInstance().SetSettingBoolean(
						"is_auto_login", true);

				PreferenceUtils.getInstance().SetSettingBoolean(
						"is_save_pwd", true);
				PreferenceUtils.getInstance().SetSettingString("useraccount", activity.phoneNumber);
				PreferenceUtils.getInstance().SetSettingString("userdynamiccode", activity.codeInput.getText().toString().trim());
				DynamicLoginActivity.finishLogin(activity,temp.getWicityerUserId());
				ClientInfoCountUtil.sendClientInfo(activity);
			}
		}
	}
	@Override
	public void OnStart() {
		
		DynamicLoginActivity.showProgress(activity);
	}
}
