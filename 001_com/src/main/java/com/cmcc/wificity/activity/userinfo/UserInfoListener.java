package com.cmcc.wificity.activity.userinfo;

import android.app.Activity;
import android.content.Intent;

import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.login.loginbean.WicityerUserInfo;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

/**
 * The profile asked for after the login dialog's login (people.getUserInfo): kept in the
 * preferences, then the dialog closes with RESULT_OK.
 */
final class UserInfoListener implements AbstractWebLoadManager.OnWebLoadListener<WicityerUserInfo> {

	final LoginDialogActivity activity;

	UserInfoListener(LoginDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void OnStart() {
	}

	@Override
	public void OnCancel() {
		LoginDialogActivity.dismissLoadingDialog(activity);
	}

	@Override
	public void OnError(String message) {
		LoginDialogActivity.dismissLoadingDialog(activity);
		LoginDialogActivity.showToast(activity, message);
	}

	@Override
	public void OnPaserComplete(WicityerUserInfo userInfo) {
		LoginDialogActivity.dismissLoadingDialog(activity);
		if (userInfo == null || !"000000".equals(userInfo.getRetCode())) {
			LoginDialogActivity.showToast(activity, "登录失败");
			return;
		}
		PreferenceUtils prefs = PreferenceUtils.getInstance();
		prefs.SetSettingString("username", userInfo.getNickname());
		prefs.SetSettingString("userType", userInfo.getUsertype());
		prefs.SetSettingString("userSex", userInfo.getGender());
		prefs.SetSettingString("userlevel", userInfo.getLevelName());
		prefs.SetSettingString("currentLevelValue", userInfo.getCurrentLevelValue());
		WicityApplication.isFinishLogin = false;
		activity.sendBroadcast(new Intent("com.cmcc.wificity.wicity_login_success"));
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}
}
