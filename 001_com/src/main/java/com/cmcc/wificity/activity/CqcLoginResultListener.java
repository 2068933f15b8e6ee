/*
 * Receives the user-info response that completes a login on the bind-login screen. Success
 * requires a return code of exactly "000000". On success it copies profile fields into
 * preferences, builds the avatar URL and saves the login to the cache database. It then broadcasts
 * the login, sets RESULT_OK, finishes the registered login activities and starts the heartbeat,
 * push binding and login record. An exception at any step shows a failure toast, and the
 * preferences already written stay as they are.
 */
package com.cmcc.wificity.activity;

import android.app.Activity;
import android.content.Intent;

import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.activity.userinfo.LoginRecordReporter;
import com.cmcc.wificity.cache.CacheDatabase;
import com.cmcc.wificity.launch.HeartbeatScheduler;
import com.cmcc.wificity.login.api.CryptoHelper;
import com.cmcc.wificity.login.loginbean.WicityerUserInfo;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PhoneUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

import org.elderen.client.manager.PushUitls;

final class CqcLoginResultListener implements AbstractWebLoadManager.OnWebLoadListener {
	final CqcValitionBindLoginActivity activity;

	CqcLoginResultListener(CqcValitionBindLoginActivity cqcValitionBindLoginActivity) {
		activity = cqcValitionBindLoginActivity;
	}

	@Override
	public final void OnCancel() {
		activity.dismissLoadingDialog();
	}

	@Override
	public final void OnError(String error) {
		activity.dismissLoadingDialog();
		activity.showToast(error);
	}

	@Override
	public final void OnPaserComplete(Object obj) {
		WicityerUserInfo loginInfo = (WicityerUserInfo) obj;
		// The dialog is closed before any check, so every parsed outcome, including failure, ends
		// the loading state.
		activity.dismissLoadingDialog();
		if ((loginInfo != null) && (loginInfo.getRetCode() != null) && (loginInfo.getRetCode().equals("000000"))) {
			activity.showToast("\u6B22\u8FCE\u767B\u5F55\u3010\u91CD\u5E86\u57CE\u3011");
			// Reset on every successful login.
			WicityApplication.isFinishLogin = false;
			try {
				// Null fields are skipped and keep their old values; marital status also skips "".
				if (loginInfo.getBirthday() != null) {
					PreferenceUtils.getInstance().SetSettingString(
							"userLoginBirthday",
							loginInfo.getBirthday());
				}

				if (loginInfo.getBloodtype() != null) {
					PreferenceUtils.getInstance().SetSettingString("userLoginBlood",
							loginInfo.getBloodtype());
				}

				if ((loginInfo.getMaritalstatus() != null)
						&& (!loginInfo.getMaritalstatus().equals(""))) {
					PreferenceUtils.getInstance().SetSettingString("userLoginMaritalstatus",
							loginInfo.getMaritalstatus());
				}

				if (loginInfo.getCity() != null) {
					PreferenceUtils.getInstance().SetSettingString("cityname",
							loginInfo.getCity());
				}
				// Cleared first, so a user without an avatar does not keep a previous user's
				// picture URL.
				PreferenceUtils.getInstance().SetSettingString("userlogourl", "");
				// The default for any avatar path is host plus path plus ".jpg"; a null avatar
				// gives "".
				String imgUrl = loginInfo.getAvatar() == null ? "" : "http://203.0.113.2:8080" + loginInfo.getAvatar() + ".jpg";
				if ((loginInfo.getAvatar() != null)) {
					// Prefixes are matched in lower case, but the URL keeps the original case. For
					// example, "/flyCityClient/imgUpload/a.jpg" matches the third branch and
					// already contains ".jpg", so it becomes host plus the path unchanged. Paths
					// matching no prefix keep the default.
					if (loginInfo.getAvatar().toLowerCase().startsWith("/city/uploadfile/avatar/data")) {
						imgUrl = "http://203.0.113.3" + loginInfo.getAvatar() + "_big.jpg";
					} else if (loginInfo.getAvatar().toLowerCase().startsWith("http://203.0.113.2:8080")) {
						if (loginInfo.getAvatar().toLowerCase().indexOf(".jpg") != -1) {
							imgUrl = loginInfo.getAvatar();
						} else {
							imgUrl = loginInfo.getAvatar() + ".jpg";
						}
					} else if (loginInfo.getAvatar().toLowerCase().startsWith("/flycityclient/imgupload")) {
						if (loginInfo.getAvatar().toLowerCase().indexOf(".jpg") != -1) {
							imgUrl = "http://203.0.113.2:8080" + loginInfo.getAvatar();
						} else {
							imgUrl = "http://203.0.113.2:8080" + loginInfo.getAvatar() + ".jpg";
						}
					}
					PreferenceUtils.getInstance().SetSettingString("userlogourl", imgUrl);
					PreferenceUtils.getInstance().SetSettingString("userLoginlogourl", imgUrl);
				} else {
					PreferenceUtils.getInstance().getSettingStr("userSex", "");
				}

				// The password is read from the edit box at this moment; imgUrl may be "".
				CacheDatabase.getInstance(activity).saveUserLogin(activity.account,
						activity.passwordEdit.getText().toString(), imgUrl,
						loginInfo.getNickname(), loginInfo.getUsertype(), "");

				if (loginInfo.getLike() != null) {
					PreferenceUtils.getInstance().SetSettingString("userLoginLike",
							loginInfo.getLike());
				}

				if (loginInfo.getSign() != null) {
					PreferenceUtils.getInstance().SetSettingString("userLoginSign",
							loginInfo.getSign());
				}

				if (loginInfo.getProfession() != null) {
					PreferenceUtils.getInstance().SetSettingString("userLoginProfession",
							loginInfo.getProfession());
				}

				if ((loginInfo.getPhone() != null)
						&& (!loginInfo.getPhone().equals(""))) {
					PreferenceUtils.getInstance().SetSettingString("phone",
							CryptoHelper.getInstance().decrypt(
									loginInfo.getPhone(),
									CryptoHelper.key));
				}
				if ((loginInfo.getEmail() != null)
						&& (!loginInfo.getEmail().equals(""))) {
					PreferenceUtils.getInstance().SetSettingString("mail", CryptoHelper.getInstance()
							.decrypt(loginInfo.getEmail(),
									CryptoHelper.key));
				}

				// Nickname, type, sex, level and level value are written even when null, replacing
				// stored values.
				PreferenceUtils.getInstance().SetSettingString("username",
						loginInfo.getNickname());
				PreferenceUtils.getInstance().SetSettingString("userType",
						loginInfo.getUsertype());

				PreferenceUtils.getInstance().SetSettingString("userSex",
						loginInfo.getGender());

				PreferenceUtils.getInstance().SetSettingString("userlevel",
						loginInfo.getLevelName());

				PreferenceUtils.getInstance().SetSettingString("currentLevelValue",
						loginInfo.getCurrentLevelValue());

				// Other components listening for this action learn that the login succeeded.
				Intent it_my_account = new Intent(
						"com.cmcc.wificity.wicity_login_success");
				activity.sendBroadcast(it_my_account);
				activity.setResult(Activity.RESULT_OK);

				WicityApplication.initHashtable();
				// activity.finish() runs inside the loop, so it is reached only when the list has
				// at least one entry.
				for (Activity loginActivity : WicityApplication.login_activityList) {
					loginActivity.finish();
					activity.finish();
				}

				// Heartbeat, push binding with the device id and account, and the login record
				// start only after every preference write above has succeeded.
				HeartbeatScheduler.start(activity);
				PushUitls.bindAccount(activity,
						PhoneUtils.getDeviceId(activity),
						activity.account);
				LoginRecordReporter.sendLoginRecord(activity);
			} catch (Exception e) {
				// login handling stops at the first failure
				e.printStackTrace();
				activity.showToast("\u767B\u5F55\u5931\u8D25");
			}
		} else {
			// A null response, null code or any code other than "000000" changes no preferences.
			activity.showToast("\u767B\u5F55\u5931\u8D25");
		}
	}

	@Override
	public final void OnStart() {
		// Clears the stored avatar URL before the request; unlike CqcLoginLoadListener, no loading
		// dialog is shown here.
		PreferenceUtils.getInstance().SetSettingString("userLoginlogourl", "");
	}
}
