/*
 * Receives the results of the login request for the bind-login screen. OnStart shows a loading
 * dialog, and OnCancel and OnError close it. OnPaserComplete checks the returned code. On success
 * it stores the session in the static Wicityer.wicityer and writes many preferences. It then
 * starts the user-info request, the client-info report and third-party binding, in that order.
 * Other listeners read these preferences later, such as user_userId in CollectSearchAddListener.
 */
package com.cmcc.wificity.activity;

import com.cmcc.wificity.login.api.CryptoHelper;
import com.cmcc.wificity.login.loginbean.Wicityer;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.ClientInfoCountUtil;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.utils.des.Base64;
import com.cmcc.wificity.plus.core.utils.des.DesBase64Tool;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.utils.ResultMessages;
import com.cylalix.wicity.core.StringUtil;

final class CqcLoginLoadListener implements AbstractWebLoadManager.OnWebLoadListener {
	final CqcValitionBindLoginActivity activity;

	CqcLoginLoadListener(CqcValitionBindLoginActivity cqcValitionBindLoginActivity) {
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
		Wicityer wicityer = (Wicityer) obj;
		if (wicityer != null) {
			String strResult = wicityer.getWicityerRet();
			// A code with a known message that is not a success shows that message; a code with no
			// message shows a fixed failure text. Neither branch stops the success check below.
			if (!StringUtil.isEmpty(ResultMessages.getResultMessage(strResult))) {
				if (!ResultMessages.isSuccessCode(strResult)) {
					activity.showToast(ResultMessages.getResultMessage(strResult));
					activity.dismissLoadingDialog();
				}
			} else {
				activity.dismissLoadingDialog();
				activity.showToast("\u767B\u5F55\u5931\u8D25");
			}
			// On this path the loading dialog is not dismissed here.
			if (ResultMessages.isSuccessCode(strResult)) {
				// The parsed user is kept in a static field, so later code can read it without
				// another request.
				Wicityer.wicityer = wicityer;
				if ((wicityer.getWicityerPhone() != null) && (!wicityer.getWicityerPhone().equals(""))) {
					// Phone and mail arrive encrypted and are stored after decrypting with
					// CryptoHelper.key; a null or empty value leaves the previous preference
					// unchanged.
					PreferenceUtils.getInstance()
							.SetSettingString(
									"phone",
									CryptoHelper
											.getInstance()
											.decrypt(wicityer.getWicityerPhone(),
													CryptoHelper.key));
				}

				if ((wicityer.getWicityerMail() != null) && (!wicityer.getWicityerMail().equals(""))) {
					PreferenceUtils.getInstance()
							.SetSettingString(
									"mail",
									CryptoHelper
											.getInstance()
											.decrypt(wicityer.getWicityerMail(),
													CryptoHelper.key));
				}

				// These fields are written without null checks, so a missing value from the server
				// replaces the stored one.
				PreferenceUtils.getInstance().SetSettingString("usertokenId",
						wicityer.getWicityerToken());
				PreferenceUtils.getInstance().SetSettingString("ticket",
						wicityer.getmWicityerTicket());
				PreferenceUtils.getInstance().SetSettingString("user_userId",
						wicityer.getWicityerUserId());
				PreferenceUtils.getInstance().SetSettingString("userType",
						wicityer.getmWicityerUserType());
				PreferenceUtils.getInstance().SetSettingString("username",
						wicityer.getWicityerName());
				PreferenceUtils.getInstance().SetSettingString("loginTimes",
						wicityer.getmLoginTimes());

				PreferenceUtils.getInstance().SetSettingString(
						"realNameAuthStatus",
						wicityer.getMrealNameAuthStatus());

				PreferenceUtils.getInstance().SetSettingString("userLoginCity",
						wicityer.getmCity());

				// All three flags are set on every successful login.
				PreferenceUtils.getInstance().SetSettingBoolean("is_login",
						true);

				PreferenceUtils.getInstance().SetSettingBoolean(
						"is_auto_login", true);
				PreferenceUtils.getInstance().SetSettingBoolean("is_save_pwd",
						true);

				String mQQAuthToken = WicityValidationLoginActivity.mTencent
						.d();
				// The QQ preferences are written only when d() returns something other than null,
				// the text "null" or "".
				if ((mQQAuthToken != null) && (!mQQAuthToken.equals("null"))
						&& (!mQQAuthToken.equals(""))) {
					PreferenceUtils.getInstance().SetSettingString("qqtaken",
							WicityValidationLoginActivity.mTencent.d());
					PreferenceUtils.getInstance().SetSettingString("qqopenid",
							WicityValidationLoginActivity.mTencent.e());
					PreferenceUtils.getInstance().SetSettingBoolean(
							"is_qq_login", true);
				}

				// The account is stored as entered, and the password is stored after DesBase64Tool
				// encryption with Base64.desKey.
				PreferenceUtils.getInstance().SetSettingString("useraccount",
						activity.account);
				PreferenceUtils.getInstance()
						.SetSettingString(
								"userpassword",
								DesBase64Tool.encrypt(activity.password,
										Base64.desKey));

				// The user-info request is issued with the id just saved.
				activity.requestUserInfo(wicityer.getWicityerUserId());
				ClientInfoCountUtil.sendClientInfo(activity);

				// The last argument reads back the usertokenId written above, so the write must
				// come first.
				activity.bindThirdLogin(WicityValidationLoginActivity.mTencent.e(),
						WicityValidationLoginActivity.mTencent.d(),
						PreferenceUtils.getInstance().getSettingStr(
								"usertokenId", ""));
			}
		} else {
			// A null parse result is treated as a server error and shown through NewToast on the
			// application context.
			activity.dismissLoadingDialog();
			NewToast.makeToast(
					activity.getApplicationContext(),
					"\u767B\u5F55\u5931\u8D25,\u670D\u52A1\u5668\u5185\u90E8\u9519\u8BEF!",
					NewToast.SHOWTIME).show();
		}
	}

	@Override
	public final void OnStart() {
		activity.showLoadingDialog();
	}
}
