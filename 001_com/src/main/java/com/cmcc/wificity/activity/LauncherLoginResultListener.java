/*
 * Handles the launcher's login reply. A success code per ResultMessages keeps the Wicityer in its
 * static field and saves its token, ticket, user id, type, name, login count, real-name status and
 * city to preferences. It then sets is_login to true and passes the user id to onLoginSucceeded.
 * An error that carries a message clears is_login and is shown to the user.
 */
package com.cmcc.wificity.activity;

import android.text.TextUtils;

import com.cmcc.wificity.login.loginbean.Wicityer;
import com.cmcc.wificity.login.api.CryptoHelper;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.utils.ResultMessages;

final class LauncherLoginResultListener implements AbstractWebLoadManager.OnWebLoadListener {
	LauncherLoginResultListener(WicityLauncherActivity launcherActivity) {
		this.activity = launcherActivity;
	}

	@Override
	public void OnCancel() {
	}

	@Override
	public void OnError(String errorMessage) {
		// An empty or null error message changes nothing, so the stored login state stays as it
		// was.
		if (!TextUtils.isEmpty(errorMessage)) {
			PreferenceUtils.getInstance().SetSettingBoolean(
					"is_login", false);
			this.activity.showErrorMessage(errorMessage);
		}
	}

	@Override
	public void OnPaserComplete(Object result) {
		Wicityer wicityer = (Wicityer) result;
		if (wicityer != null) {
			// A failing code leaves is_login and every stored field unchanged and does not notify
			// the activity.
			if (ResultMessages.isSuccessCode(wicityer.getWicityerRet())) {
				Wicityer.wicityer = wicityer;
				// Phone and mail are saved decoded and only when non-empty; otherwise any
				// earlier value is kept.
				if ((wicityer.getWicityerPhone() != null)
						&& (!wicityer.getWicityerPhone().equals(""))) {
					// The value stored is the output of CryptoHelper.decrypt with
					// CryptoHelper.KEY, not the raw server string.
					PreferenceUtils.getInstance().SetSettingString(
							"phone",
							CryptoHelper.getInstance().decrypt(	wicityer.getWicityerPhone(),
													CryptoHelper.KEY));
				}
				if ((wicityer.getWicityerMail() != null)
						&& (!wicityer.getWicityerMail()
								.equals(""))) {
					PreferenceUtils.getInstance().SetSettingString(
							"mail",
							CryptoHelper.getInstance().decrypt(	wicityer.getWicityerMail(),
													CryptoHelper.KEY));
				}
				PreferenceUtils.getInstance().SetSettingString(
						"usertokenId", wicityer.getWicityerToken());
				PreferenceUtils.getInstance().SetSettingString(
						"ticket",
						wicityer.getmWicityerTicket());
				PreferenceUtils.getInstance().SetSettingString(
						"user_userId",
						wicityer.getWicityerUserId());
				PreferenceUtils.getInstance().SetSettingString(
						"userType",
						wicityer.getmWicityerUserType());
				PreferenceUtils.getInstance().SetSettingString(
						"username",
						wicityer.getWicityerName());
				PreferenceUtils.getInstance().SetSettingString(
						"loginTimes",
						wicityer.getmLoginTimes());
				PreferenceUtils.getInstance().SetSettingString(
						"realNameAuthStatus",
						wicityer.getMrealNameAuthStatus());
				PreferenceUtils.getInstance().SetSettingString(
						"userLoginCity", wicityer.getmCity());
				// is_login turns true only after all fields are written, and onLoginSucceeded runs
				// after every preference write.
				PreferenceUtils.getInstance().SetSettingBoolean(
						"is_login", true);
				this.activity
						.onLoginSucceeded(wicityer.getWicityerUserId());
			}
		}
	}

	@Override
	public void OnStart() {
	}

	final WicityLauncherActivity activity;
}
