/*
 * Handles the parsed user profile for WicityIndexActivity after login. When the return code is
 * "000000", it copies profile fields into preferences, builds an absolute avatar URL and stores
 * phone and email through CryptoHelper. It then broadcasts the login-success action, starts the
 * heartbeat, binds the push account to the device id and the stored useraccount, and sends a login
 * record. Any other code, a null code or a null result stores nothing. A non-empty error message
 * is shown.
 */
package com.cmcc.wificity.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.cmcc.wificity.launch.HeartbeatScheduler;
import com.cmcc.wificity.activity.userinfo.LoginRecordReporter;
import com.cmcc.wificity.login.loginbean.WicityerUserInfo;
import com.cmcc.wificity.login.api.CryptoHelper;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PhoneUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

import org.elderen.client.manager.PushUitls;

final class UserInfoListener implements AbstractWebLoadManager.OnWebLoadListener {

    final WicityIndexActivity activity;

    UserInfoListener(WicityIndexActivity wicityIndexActivity) {
        this.activity = wicityIndexActivity;
    }

    public final void OnStart() {
    }

    public final void OnCancel() {
    }

    public final void OnError(String errorMsg) {
        if (!TextUtils.isEmpty(errorMsg)) {
            this.activity.showError(errorMsg);
        }
    }

    public final void OnPaserComplete(Object result) {
        WicityerUserInfo wicityerUserInfoResult = (WicityerUserInfo) result;
        // retCode_Success stays false when the code is null, so a missing code counts as a
        // failure.
        boolean retCode_Success = false;
        if (wicityerUserInfoResult != null) {
            if (wicityerUserInfoResult.getRetCode() != null) {
                retCode_Success = wicityerUserInfoResult.getRetCode().equals("000000");
            }
            // An exception anywhere in this block ends it silently: every step after the one that
            // threw is skipped, including the broadcast, the heartbeat and the push binding.
            try {
                if (retCode_Success) {
                    // Optional fields are written only when present, so a missing field keeps the
                    // value stored earlier.
                    if (wicityerUserInfoResult.getBirthday() != null) {
                        PreferenceUtils.getInstance().SetSettingString("userLoginBirthday", wicityerUserInfoResult.getBirthday());
                    }
                    if (wicityerUserInfoResult.getBloodtype() != null) {
                        PreferenceUtils.getInstance().SetSettingString("userLoginBlood", wicityerUserInfoResult.getBloodtype());
                    }
                    // Marital status is skipped when it is empty, not only when it is null.
                    if (!(wicityerUserInfoResult.getMaritalstatus() == null || wicityerUserInfoResult.getMaritalstatus().equals(""))) {
                        PreferenceUtils.getInstance().SetSettingString("userLoginMaritalstatus", wicityerUserInfoResult.getMaritalstatus());
                    }
                    if (wicityerUserInfoResult.getGender() != null) {
                        Integer.parseInt(wicityerUserInfoResult.getGender());
                    }
                    if (wicityerUserInfoResult.getCity() != null) {
                        PreferenceUtils.getInstance().SetSettingString("cityname", wicityerUserInfoResult.getCity());
                    }
                    String userLogoUrl = "";
                    // userlogourl is cleared first, so a profile without an avatar leaves it empty
                    // instead of keeping an earlier value. userLoginlogourl is not cleared.
                    PreferenceUtils.getInstance().SetSettingString("userlogourl", "");
                    // Build the full avatar URL from the returned avatar path
                    if (wicityerUserInfoResult.getAvatar() != null) {
                        // The default form puts the first server base in front of the avatar path
                        // and adds ".jpg". The lower-case prefix checks below replace it for three
                        // known forms; any other path keeps this default.
                        userLogoUrl = "http://203.0.113.1:8080" + wicityerUserInfoResult.getAvatar() + ".jpg";
                        // A path under /city/uploadfile/avatar/data uses the second server base
                        // and the "_big.jpg" suffix. For example, ".../data/7" becomes that base
                        // followed by ".../data/7_big.jpg".
                        if (wicityerUserInfoResult.getAvatar().toLowerCase().startsWith("/city/uploadfile/avatar/data")) {
                            userLogoUrl = "http://203.0.113.2" + wicityerUserInfoResult.getAvatar() + "_big.jpg";
                        } else if (wicityerUserInfoResult.getAvatar().toLowerCase().startsWith("http://203.0.113.1:8080")) {
                            // An avatar that is already a full first-server URL is kept as it is;
                            // ".jpg" is added only when ".jpg" appears nowhere in it.
                            if (wicityerUserInfoResult.getAvatar().toLowerCase().indexOf(".jpg") != -1) {
                                userLogoUrl = wicityerUserInfoResult.getAvatar();
                            } else {
                                userLogoUrl = wicityerUserInfoResult.getAvatar() + ".jpg";
                            }
                        } else if (wicityerUserInfoResult.getAvatar().toLowerCase().startsWith("/flycityclient/imgupload")) {
                            // A /flycityclient/imgupload path gets the first server base in front,
                            // and ".jpg" only if it does not already contain one.
                            if (wicityerUserInfoResult.getAvatar().toLowerCase().indexOf(".jpg") != -1) {
                                userLogoUrl = "http://203.0.113.1:8080" + wicityerUserInfoResult.getAvatar();
                            } else {
                                userLogoUrl = "http://203.0.113.1:8080" + wicityerUserInfoResult.getAvatar() + ".jpg";
                            }
                        }
                        // Both keys receive the same URL.
                        PreferenceUtils.getInstance().SetSettingString("userlogourl", userLogoUrl);
                        PreferenceUtils.getInstance().SetSettingString("userLoginlogourl", userLogoUrl);
                    } else {
                        PreferenceUtils.getInstance().getSettingStr("userSex", "");
                    }
                    if (wicityerUserInfoResult.getLike() != null) {
                        PreferenceUtils.getInstance().SetSettingString("userLoginLike", wicityerUserInfoResult.getLike());
                    }
                    if (wicityerUserInfoResult.getSign() != null) {
                        PreferenceUtils.getInstance().SetSettingString("userLoginSign", wicityerUserInfoResult.getSign());
                    }
                    if (wicityerUserInfoResult.getProfession() != null) {
                        PreferenceUtils.getInstance().SetSettingString("userLoginProfession", wicityerUserInfoResult.getProfession());
                    }
                    // The encrypted phone is stored as both phone and useraccount, and the push
                    // binding below reads useraccount back.
                    if (!(wicityerUserInfoResult.getPhone() == null || wicityerUserInfoResult.getPhone().equals(""))) {
                        PreferenceUtils.getInstance().SetSettingString("phone", CryptoHelper.getInstance().transform(wicityerUserInfoResult.getPhone(), CryptoHelper.KEY));
                        PreferenceUtils.getInstance().SetSettingString("useraccount", CryptoHelper.getInstance().transform(wicityerUserInfoResult.getPhone(), CryptoHelper.KEY));
                    }
                    if (!(wicityerUserInfoResult.getEmail() == null || wicityerUserInfoResult.getEmail().equals(""))) {
                        PreferenceUtils.getInstance().SetSettingString("mail", CryptoHelper.getInstance().transform(wicityerUserInfoResult.getEmail(), CryptoHelper.KEY));
                    }
                    // These fields are written without any check, unlike the guarded ones above.
                    PreferenceUtils.getInstance().SetSettingString("username", wicityerUserInfoResult.getNickname());
                    PreferenceUtils.getInstance().SetSettingString("userType", wicityerUserInfoResult.getUsertype());
                    PreferenceUtils.getInstance().SetSettingString("userSex", wicityerUserInfoResult.getGender());
                    PreferenceUtils.getInstance().SetSettingString("userlevel", wicityerUserInfoResult.getLevelName());
                    PreferenceUtils.getInstance().SetSettingString("currentLevelValue", wicityerUserInfoResult.getCurrentLevelValue());
                    // The login-success broadcast goes out only after all preferences are written,
                    // so receivers that refresh the user state read the new values.
                    this.activity.sendBroadcast(new Intent("com.cmcc.wificity.wicity_login_success"));
                    HeartbeatScheduler.start(this.activity);
                    // useraccount is read back from preferences, so a profile without a phone
                    // binds with an earlier stored value or with the empty default.
                    PushUitls.bindAccount(this.activity, PhoneUtils.getDeviceId(this.activity), PreferenceUtils.getInstance().getSettingStr("useraccount", ""));
                    LoginRecordReporter.sendLoginRecord(this.activity);
                }
            } catch (Exception e) {
            }
        }
    }
}
