/*
 * Handles the parsed login response for WicityIndexActivity. When ResultMessages.isSuccessCode
 * accepts the return code, the result becomes the shared Wicityer.wicityer. Its fields are then
 * stored in preferences, with phone and mail passed through CryptoHelper first, is_login is set to
 * true, and loadUserInfo is called with the user id to fetch the profile. A non-empty error
 * message sets is_login to false and is shown. An empty message, a null result or a failed code
 * changes nothing.
 */
package com.cmcc.wificity.activity;

import android.text.TextUtils;

import com.cmcc.wificity.login.loginbean.Wicityer;
import com.cmcc.wificity.login.api.CryptoHelper;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.utils.ResultMessages;

final class LoginResultListener implements AbstractWebLoadManager.OnWebLoadListener {

    final WicityIndexActivity activity;

    LoginResultListener(WicityIndexActivity wicityIndexActivity) {
        this.activity = wicityIndexActivity;
    }

    public final void OnStart() {
    }

    public final void OnCancel() {
    }

    public final void OnError(String errorMsg) {
        if (!TextUtils.isEmpty(errorMsg)) {
            PreferenceUtils.getInstance().SetSettingBoolean("is_login", false);
            this.activity.showError(errorMsg);
        }
    }

    public final void OnPaserComplete(Object result) {
        Wicityer wicitytrResult = (Wicityer) result;
        if (wicitytrResult != null && ResultMessages.isSuccessCode(wicitytrResult.getWicityerRet())) {
            // The static Wicityer.wicityer is replaced before any preference is written, so code
            // that reads it sees the new user from this point on.
            Wicityer.wicityer = wicitytrResult;
            // Phone and mail are stored only when non-empty, so an empty value keeps whatever was
            // stored before. The fields from the token onward are written without any check.
            if (!(wicitytrResult.getWicityerPhone() == null || wicitytrResult.getWicityerPhone().equals(""))) {
                PreferenceUtils.getInstance().SetSettingString("phone", CryptoHelper.getInstance().transform(wicitytrResult.getWicityerPhone(), CryptoHelper.KEY));
            }
            if (!(wicitytrResult.getWicityerMail() == null || wicitytrResult.getWicityerMail().equals(""))) {
                PreferenceUtils.getInstance().SetSettingString("mail", CryptoHelper.getInstance().transform(wicitytrResult.getWicityerMail(), CryptoHelper.KEY));
            }
            PreferenceUtils.getInstance().SetSettingString("usertokenId", wicitytrResult.getWicityerToken());
            PreferenceUtils.getInstance().SetSettingString("ticket", wicitytrResult.getmWicityerTicket());
            PreferenceUtils.getInstance().SetSettingString("user_userId", wicitytrResult.getWicityerUserId());
            PreferenceUtils.getInstance().SetSettingString("userType", wicitytrResult.getmWicityerUserType());
            PreferenceUtils.getInstance().SetSettingString("username", wicitytrResult.getWicityerName());
            PreferenceUtils.getInstance().SetSettingString("loginTimes", wicitytrResult.getmLoginTimes());
            PreferenceUtils.getInstance().SetSettingString("realNameAuthStatus", wicitytrResult.getMrealNameAuthStatus());
            PreferenceUtils.getInstance().SetSettingString("userLoginCity", wicitytrResult.getmCity());
            // is_login is set only after every user field has been stored.
            PreferenceUtils.getInstance().SetSettingBoolean("is_login", true);
            // The profile request is chained here, so it starts only after a login that succeeded.
            this.activity.loadUserInfo(wicitytrResult.getWicityerUserId());
        }
    }
}
