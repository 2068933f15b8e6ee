package com.cmcc.wificity.activity.userinfo;

import android.app.Activity;
import android.content.Intent;

import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.login.loginbean.WicityerUserInfo;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

import java.util.ArrayList;

/**
 * The profile asked for after the SMS-code login (people.getUserInfo): kept in the preferences,
 * then every screen of the login closes.
 */
final class DynamicUserInfoListener implements AbstractWebLoadManager.OnWebLoadListener<WicityerUserInfo> {

	final DynamicLoginActivity activity;

	DynamicUserInfoListener(DynamicLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void OnStart() {
	}

	@Override
	public void OnCancel() {
		DynamicLoginActivity.hideProgress(activity);
	}

	@Override
	public void OnError(String message) {
		DynamicLoginActivity.hideProgress(activity);
		DynamicLoginActivity.showToast(activity, message);
	}

	@Override
	public void OnPaserComplete(WicityerUserInfo userInfo) {
		DynamicLoginActivity.hideProgress(activity);
		if (userInfo == null || !"000000".equals(userInfo.getRetCode())) {
			DynamicLoginActivity.showToast(activity, "登录失败");
			return;
		}
		PreferenceUtils prefs = PreferenceUtils.getInstance();
		prefs.SetSettingString("username", userInfo.getNickname());
		prefs.SetSettingString("userType", userInfo.getUsertype());
		prefs.SetSettingString("userSex", userInfo.getGender());
		prefs.SetSettingString("userlevel", userInfo.getLevelName());
		prefs.SetSettingString("currentLevelValue", userInfo.getCurrentLevelValue());
		WicityApplication.isFinishLogin = false;
		DynamicLoginActivity.showToast(activity, "欢迎登录【重庆城】");
		activity.sendBroadcast(new Intent("com.cmcc.wificity.wicity_login_success"));
		activity.setResult(Activity.RESULT_OK);
		for (Activity loginActivity : new ArrayList<Activity>(WicityApplication.login_activityList)) {
			loginActivity.finish();
		}
		activity.finish();
	}
}
