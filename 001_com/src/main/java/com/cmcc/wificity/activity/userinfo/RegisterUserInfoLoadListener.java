/*
 * Handles the result of the registration request from UserRegisterSetPasswordActivity, calling
 * back into that activity. A failed request, a null result or a return code other than "000000"
 * closes the loading dialog and runs the activity's failure handler. On success the returned
 * profile is stored field by field through PreferenceUtils and an avatar URL is built. A
 * login-success broadcast is then sent and the flow moves to UserRegisterFinishedActivity before
 * the heartbeat, push binding and login record start.
 */
package com.cmcc.wificity.activity.userinfo;

import android.app.Activity;
import android.content.Intent;

import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.activity.WicityValidationLoginActivity;
import com.cmcc.wificity.login.api.CryptoHelper;
import com.cmcc.wificity.launch.HeartbeatScheduler;
import com.cmcc.wificity.login.loginbean.WicityerUserInfo;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PhoneUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

import org.elderen.client.manager.PushUitls;

final class RegisterUserInfoLoadListener implements AbstractWebLoadManager.OnWebLoadListener {

	/**
	 * Every callback reads this activity's fields or calls its dialog, toast and navigation
	 * methods.
	 */
	final UserRegisterSetPasswordActivity activity;

	RegisterUserInfoLoadListener(UserRegisterSetPasswordActivity activity) {
		this.activity = activity;
	}

	/**
	 * The error text is shown in a toast unchanged, then onRequestFailed lets the activity reset
	 * for another attempt.
	 */
	@Override
	public final void OnError(String arg0) {
		activity.dismissLoadingDialog();
		activity.showToast(arg0);
		activity.onRequestFailed();
	}

	@Override
	public final void OnStart() {
		// Clears the stored avatar URL before the request starts, so a failed request leaves no
		// earlier avatar value behind.
		PreferenceUtils.getInstance().SetSettingString("userLoginlogourl","");
	}

	@Override
	public final void OnCancel() {
		activity.dismissLoadingDialog();
	}

	@Override
	public final void OnPaserComplete(Object arg0) {
		WicityerUserInfo info = (WicityerUserInfo) arg0;
		activity.dismissLoadingDialog();

		// Only the code "000000" counts as success; a null body or null code takes the same
		// failure path.
		if (info == null || info.getRetCode() == null
				|| !info.getRetCode().equals("000000")) {
			activity.onRequestFailed();
			return;
		}
		// The QQ binding reads "usertokenId" from settings, so that value must already be stored
		// when this runs.
		if (activity.isQQLogin) {
			// 绑定接口
			activity.bindThirdLogin(
					WicityValidationLoginActivity.mTencent.e(),
					WicityValidationLoginActivity.mTencent.d(),
					PreferenceUtils.getInstance().getSettingStr("usertokenId", ""));
		}
		WicityApplication.isFinishLogin = false;

		try {
			if (info.getBirthday() != null) {
				PreferenceUtils.getInstance().SetSettingString("userLoginBirthday",info.getBirthday());
			}
			if (info.getBloodtype() != null) {
				PreferenceUtils.getInstance().SetSettingString("userLoginBlood",info.getBloodtype());
			}
			// Unlike the fields around it, an empty marital status is skipped as well, keeping
			// whatever value was stored before.
			if (info.getMaritalstatus() != null&& !info.getMaritalstatus().equals("")) {
				PreferenceUtils.getInstance().SetSettingString("userLoginMaritalstatus", info.getMaritalstatus());
			}
            if (info.getCity() != null) {
            	PreferenceUtils.getInstance().SetSettingString("cityname",info.getCity());
            }
			
			// Reset first so that "userlogourl" stays empty when the server returns no avatar.
			PreferenceUtils.getInstance().SetSettingString("userlogourl", "");
			// Default used when the avatar matches none of the three prefixes below, e.g. "/a/b"
			// becomes the first host prefix plus "/a/b.jpg".
			String userLoginLogoUrl = "http://203.0.113.10:8080" + info.getAvatar() + ".jpg";
			if (info.getAvatar() != null) {
				// Prefix checks are case-insensitive, but the URL keeps the avatar's original
				// case.
				if (info.getAvatar().toLowerCase().startsWith("/city/uploadfile/avatar/data")) {
					// e.g. "/city/uploadfile/avatar/data/7" becomes the second host prefix plus
					// that path plus "_big.jpg".
					userLoginLogoUrl = "http://203.0.113.20" + info.getAvatar() + "_big.jpg";
				} else if (info.getAvatar().toLowerCase().startsWith("http://203.0.113.10:8080")) {
					// ".jpg" anywhere in the value, not only at its end, counts as already having
					// an extension.
					if (info.getAvatar().toLowerCase().indexOf(".jpg") != -1) {
						userLoginLogoUrl = info.getAvatar();
					} else {
						userLoginLogoUrl = info.getAvatar() + ".jpg";
					}
				} else if (info.getAvatar().toLowerCase().startsWith("/flycityclient/imgupload")) {
					if (info.getAvatar().toLowerCase().indexOf(".jpg") != -1) {
						userLoginLogoUrl = "http://203.0.113.10:8080"+info.getAvatar();
					} else {
						userLoginLogoUrl = "http://203.0.113.10:8080"+info.getAvatar()+ ".jpg";
					}
				}
				PreferenceUtils.getInstance().SetSettingString("userlogourl", userLoginLogoUrl);
				PreferenceUtils.getInstance().SetSettingString("userLoginlogourl",userLoginLogoUrl);
			} else {
				PreferenceUtils.getInstance().getSettingStr("userSex", "");
			}

			
			if (info.getLike() != null) {
				PreferenceUtils.getInstance().SetSettingString("userLoginLike",info.getLike());
			}
			if (info.getSign() != null) {
				PreferenceUtils.getInstance().SetSettingString("userLoginSign",info.getSign());
			}
			if (info.getProfession() != null) {
				PreferenceUtils.getInstance().SetSettingString("userLoginProfession",info.getProfession());
			}
			
			if (info.getPhone() != null && !info.getPhone().equals("")) {
				// Phone and email arrive encrypted and are decrypted with CryptoHelper.key before
				// storage; empty values skip decryption.
				PreferenceUtils.getInstance().SetSettingString("phone", CryptoHelper.getInstance().decrypt(info.getPhone(), CryptoHelper.key));
			}
			if (info.getEmail() != null && !info.getEmail().equals("")) {
				PreferenceUtils.getInstance().SetSettingString("mail",CryptoHelper.getInstance().decrypt(info.getEmail(), CryptoHelper.key));
			}
			// These five values are stored without a null check.
			PreferenceUtils.getInstance().SetSettingString("username",info.getNickname());
			PreferenceUtils.getInstance().SetSettingString("userType",info.getUsertype());
			PreferenceUtils.getInstance().SetSettingString("userSex",info.getGender());
			PreferenceUtils.getInstance().SetSettingString("userlevel",info.getLevelName());
			PreferenceUtils.getInstance().SetSettingString("currentLevelValue",info.getCurrentLevelValue());
			

			// 发送登录成功广播
			Intent loginBroadIntent = new Intent("com.cmcc.wificity.wicity_login_success");
			activity.sendBroadcast(loginBroadIntent);

			// 设置登录成功结果
			activity.setResult(Activity.RESULT_OK);

			WicityApplication.initHashtable();
			
			// 注册成功并登录成功，跳转到完成页
			Intent resultIntent = new Intent(activity, UserRegisterFinishedActivity.class);
			activity.startActivity(resultIntent);

			// Finishing after starting the next screen takes this one off the back stack.
			activity.finish();
			
			// finish() only schedules teardown, so the activity can still be passed as an argument
			// to the calls that follow.
			HeartbeatScheduler.start(activity);
			
			// 通知推送平台用户登录状态
			PushUitls.bindAccount(activity, PhoneUtils.getDeviceId(activity), activity.username);
			
			LoginRecordReporter.sendLoginRecord(activity);
			
		} catch (Exception e) {
		}
	}
}
