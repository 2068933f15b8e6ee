/*
 * Applies the user profile reply after login. With retCode "000000", profile fields are copied
 * into preferences and the avatar path is turned into a full image URL. After that it sends a
 * wicity_login_success broadcast, starts the heartbeat, binds the push account to the device id
 * and the stored useraccount, and sends a login record. The whole success path sits in one try, so
 * any exception stops it silently where it happened and keeps the earlier writes. An error that
 * carries a message is shown by the activity.
 */
package com.cmcc.wificity.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.cmcc.wificity.activity.userinfo.LoginRecordReporter;
import com.cmcc.wificity.launch.HeartbeatScheduler;
import com.cmcc.wificity.login.loginbean.WicityerUserInfo;
import com.cmcc.wificity.login.api.CryptoHelper;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PhoneUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

import org.elderen.client.manager.PushUitls;

final class LauncherUserInfoListener implements AbstractWebLoadManager.OnWebLoadListener {
	LauncherUserInfoListener(WicityLauncherActivity launcherActivity) {
		this.activity = launcherActivity;
	}

	@Override
	public void OnCancel() {
	}

	@Override
	public void OnError(String errorMessage) {
		// An empty or null message is dropped without showing anything.
		if (!TextUtils.isEmpty(errorMessage)) {
			this.activity.showErrorMessage(errorMessage);
		}
	}

	@Override
	public void OnPaserComplete(Object result) {
		WicityerUserInfo userInfo = (WicityerUserInfo) result;
		if (userInfo != null) {
			// A null retCode, or any code other than 000000, stores nothing and sends no
			// broadcast.
			if (userInfo.getRetCode() != null)
				try {
					if (userInfo.getRetCode().equals("000000")) {
						if (userInfo.getBirthday() != null) {
							PreferenceUtils.getInstance().SetSettingString(
									"userLoginBirthday",
									userInfo.getBirthday());
						}
						if (userInfo.getBloodtype() != null) {
							PreferenceUtils.getInstance().SetSettingString(
									"userLoginBlood",
									userInfo.getBloodtype());
						}
						// Unlike birthday and blood type, an empty marital status is not stored,
						// so the old value stays.
						if ((userInfo.getMaritalstatus() != null)
								&& (!userInfo.getMaritalstatus()
										.equals(""))) {
							PreferenceUtils.getInstance().SetSettingString(
									"userLoginMaritalstatus",
									userInfo.getMaritalstatus());
						}
						if (userInfo.getGender() != null) {
							// The parsed number is not kept; a gender that is not an integer
							// throws, and the catch then ends the method before the city, the
							// avatar and the later fields are stored.
							Integer.parseInt(userInfo.getGender());
						}
						if (userInfo.getCity() != null) {
							// The city also updates the activity's cityName field, not only the
							// cityname preference.
							this.activity.cityName = userInfo
									.getCity();
							PreferenceUtils.getInstance().SetSettingString(
									"cityname", this.activity.cityName);
						}
						// userlogourl is cleared first, so a null avatar leaves it empty while
						// userLoginlogourl keeps its older value.
						PreferenceUtils.getInstance().SetSettingString(
								"userlogourl", "");
						if (userInfo.getAvatar() != null) {
							// build the full avatar URL depending on where the image is stored
							String logoUrl = "http://203.0.113.1:8080"
									+ userInfo.getAvatar() + ".jpg";
							if (userInfo.getAvatar().toLowerCase()
									.startsWith("/city/uploadfile/avatar/data")) {
								// For example /city/uploadfile/avatar/data/a1 becomes the second
								// base URL followed by /city/uploadfile/avatar/data/a1_big.jpg.
								logoUrl = "http://203.0.113.2"
										+ userInfo.getAvatar()
										+ "_big.jpg";
							} else if (userInfo.getAvatar()
									.toLowerCase()
									.startsWith(
											"http://203.0.113.1:8080")) {
								// A full URL on the first base is used as is when it contains .jpg
								// anywhere; otherwise .jpg is appended.
								if (userInfo.getAvatar()
										.toLowerCase().indexOf(".jpg") != -1) {
									logoUrl = userInfo.getAvatar();
								} else {
									logoUrl = userInfo.getAvatar()
											+ ".jpg";
								}
							} else if (userInfo.getAvatar()
									.toLowerCase()
									.startsWith("/flycityclient/imgupload")) {
								// /flycityclient/imgupload/p.jpg only gets the base URL in front,
								// while /flycityclient/imgupload/p also gets .jpg.
								if (userInfo.getAvatar()
										.toLowerCase().indexOf(".jpg") != -1) {
									logoUrl = "http://203.0.113.1:8080"
											+ userInfo.getAvatar();
								} else {
									logoUrl = "http://203.0.113.1:8080"
											+ userInfo.getAvatar()
											+ ".jpg";
								}
							}
							PreferenceUtils.getInstance().SetSettingString(
									"userlogourl", logoUrl);
							PreferenceUtils.getInstance().SetSettingString(
									"userLoginlogourl", logoUrl);
						} else {
							PreferenceUtils.getInstance()
									.getSettingStr("userSex", "");
						}
						if (userInfo.getLike() != null) {
							PreferenceUtils.getInstance().SetSettingString(
									"userLoginLike",
									userInfo.getLike());
						}
						if (userInfo.getSign() != null) {
							PreferenceUtils.getInstance().SetSettingString(
									"userLoginSign",
									userInfo.getSign());
						}
						if (userInfo.getProfession() != null) {
							PreferenceUtils.getInstance().SetSettingString(
									"userLoginProfession",
									userInfo.getProfession());
						}
						// Phone and mail are stored decoded and only when non-empty, so an
						// empty value keeps the stored one.
						if ((userInfo.getPhone() != null)
								&& (!userInfo.getPhone().equals(""))) {
							PreferenceUtils
									.getInstance()
									.SetSettingString(
											"phone",
											CryptoHelper.getInstance().decrypt(
													userInfo
															.getPhone(),
													CryptoHelper.KEY));
						}
						if ((userInfo.getEmail() != null)
								&& (!userInfo.getEmail().equals(""))) {
							PreferenceUtils
									.getInstance()
									.SetSettingString(
											"mail",
											CryptoHelper.getInstance().decrypt(
													userInfo
															.getEmail(),
													CryptoHelper.KEY));
						}
						PreferenceUtils.getInstance().SetSettingString(
								"username", userInfo.getNickname());
						PreferenceUtils.getInstance().SetSettingString(
								"userType", userInfo.getUsertype());
						PreferenceUtils.getInstance().SetSettingString(
								"userSex", userInfo.getGender());
						PreferenceUtils.getInstance().SetSettingString(
								"userlevel", userInfo.getLevelName());
						PreferenceUtils.getInstance().SetSettingString(
								"currentLevelValue",
								userInfo.getCurrentLevelValue());
						// The broadcast and the calls after it come only after every preference
						// write in this path.
						Intent intent = new Intent(
								"com.cmcc.wificity.wicity_login_success");
						this.activity.sendBroadcast(intent);
						HeartbeatScheduler.start(this.activity);
						String useraccount = PreferenceUtils.getInstance().getSettingStr("useraccount", "");
						PushUitls.bindAccount(this.activity, PhoneUtils.getDeviceId(this.activity), useraccount);
						LoginRecordReporter.sendLoginRecord(this.activity);
						return;
					}
				} catch (Exception e) {
					;
				}
		}
	}

	@Override
	public void OnStart() {
	}

	final WicityLauncherActivity activity;
}
