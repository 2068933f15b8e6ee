/*
 * Handles the callbacks of the web load that fetches the user's profile during login in
 * WicityValidationLoginActivity, whose loading dialog, toasts and result it drives. OnStart shows
 * the dialog, and OnCancel or OnError close it. OnPaserComplete checks the return code, copies the
 * profile into PreferenceUtils settings and builds an avatar address. It then saves the login to
 * CacheDatabase, broadcasts success, finishes the activity and starts the heartbeat, push binding
 * and login record. It reads loginAccount, loginUserId and passwordEdit from the activity, so
 * those must be set before the load completes.
 */
package com.cmcc.wificity.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.activity.userinfo.LoginRecordReporter;
import com.cmcc.wificity.cache.CacheDatabase;
import com.cmcc.wificity.login.api.CryptoHelper;
import com.cmcc.wificity.login.loginbean.WicityerUserInfo;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PhoneUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.launch.HeartbeatScheduler;

import org.elderen.client.manager.PushUitls;

final class LoginUserInfoLoadListener implements AbstractWebLoadManager.OnWebLoadListener {
    /**
     * The login screen this listener reports to; every callback runs its dialog and toast methods.
     */
    final WicityValidationLoginActivity activity;

    LoginUserInfoLoadListener(WicityValidationLoginActivity wicityValidationLoginActivity) {
        this.activity = wicityValidationLoginActivity;
    }

    @Override
    public final void OnCancel() {
        this.activity.dismissLoadingDialog();
    }

    @Override
    public final void OnError(String errorMsg) {
        this.activity.dismissLoadingDialog();
        this.activity.showToast(errorMsg);
    }

    @Override
    public final void OnPaserComplete(Object result) {
        WicityerUserInfo userInfo = (WicityerUserInfo) result;
        this.activity.dismissLoadingDialog();
        // Only a non-null result whose return code is exactly "000000" counts as success; anything
        // else shows a failure toast and stops before any setting is written.
        if (userInfo == null || userInfo.getRetCode() == null || !userInfo.getRetCode().equals("000000")) {
            this.activity.showToast("登录失败");
            this.activity.dismissLoadingDialog();
            return;
        }
        this.activity.showToast("欢迎登录【重庆城】");
        WicityApplication.isFinishLogin = false;
        try {
            if (userInfo.getBirthday() != null) {
                PreferenceUtils.getInstance().SetSettingString("userLoginBirthday", userInfo.getBirthday());
            }
            if (userInfo.getBloodtype() != null) {
                PreferenceUtils.getInstance().SetSettingString("userLoginBlood", userInfo.getBloodtype());
            }
            // Marital status is stored only when non-empty, while birthday, blood type and city
            // are stored for any non-null value, including an empty one.
            if (!(userInfo.getMaritalstatus() == null || userInfo.getMaritalstatus().equals(""))) {
                PreferenceUtils.getInstance().SetSettingString("userLoginMaritalstatus", userInfo.getMaritalstatus());
            }
            if (userInfo.getCity() != null) {
                PreferenceUtils.getInstance().SetSettingString("cityname", userInfo.getCity());
            }
            // Cleared first, so a profile with no avatar leaves this key empty rather than holding
            // an earlier user's image.
            PreferenceUtils.getInstance().SetSettingString("userlogourl", "");
            // build the full avatar address from the path the server returned
            String userlogourl = userInfo.getAvatar() == null ? "" : "http://203.0.113.1:8080" + userInfo.getAvatar() + ".jpg";
            if (userInfo.getAvatar() != null) {
                // The prefix tests use a lower-cased copy, but the address keeps the original
                // case. For example, a path under the first prefix gets the second host in front
                // and "_big.jpg" after it. A path matching none of the three prefixes keeps the
                // default built just above.
                if (userInfo.getAvatar().toLowerCase().startsWith("/city/uploadfile/avatar/data")) {
                    userlogourl = "http://203.0.113.2" + userInfo.getAvatar() + "_big.jpg";
                } else if (userInfo.getAvatar().toLowerCase().startsWith("http://203.0.113.1:8080")) {
                    // This looks for ".jpg" anywhere in the value, not only at the end, so the
                    // extension is added only when it is wholly absent.
                    if (userInfo.getAvatar().toLowerCase().indexOf(".jpg") != -1) {
                        userlogourl = userInfo.getAvatar();
                    } else {
                        userlogourl = userInfo.getAvatar() + ".jpg";
                    }
                } else if (userInfo.getAvatar().toLowerCase().startsWith("/flycityclient/imgupload")) {
                    if (userInfo.getAvatar().toLowerCase().indexOf(".jpg") != -1) {
                        userlogourl = "http://203.0.113.1:8080" + userInfo.getAvatar();
                    } else {
                        userlogourl = "http://203.0.113.1:8080" + userInfo.getAvatar() + ".jpg";
                    }
                }
                PreferenceUtils.getInstance().SetSettingString("userlogourl", userlogourl);
                PreferenceUtils.getInstance().SetSettingString("userLoginlogourl", userlogourl);
            } else {
                PreferenceUtils.getInstance().getSettingStr("userSex", "");
            }
            // The login is saved unless both the account and the user id are empty. It stores the
            // password as currently typed in the activity's field.
            if (!(TextUtils.isEmpty(this.activity.loginAccount) && TextUtils.isEmpty(this.activity.loginUserId))) {
                CacheDatabase.getInstance(this.activity).saveUserLogin(this.activity.loginAccount, this.activity.passwordEdit.getText().toString(), userlogourl, userInfo.getNickname(), userInfo.getUsertype(), "");
            }
            if (userInfo.getLike() != null) {
                PreferenceUtils.getInstance().SetSettingString("userLoginLike", userInfo.getLike());
            }
            if (userInfo.getSign() != null) {
                PreferenceUtils.getInstance().SetSettingString("userLoginSign", userInfo.getSign());
            }
            if (userInfo.getProfession() != null) {
                PreferenceUtils.getInstance().SetSettingString("userLoginProfession", userInfo.getProfession());
            }
            if (!(userInfo.getPhone() == null || userInfo.getPhone().equals(""))) {
                // Phone and email arrive encrypted and are decrypted with CryptoHelper.key before
                // storing; empty or null values leave the old setting untouched.
                PreferenceUtils.getInstance().SetSettingString("phone", CryptoHelper.getInstance().decrypt(userInfo.getPhone(), CryptoHelper.key));
            }
            if (!(userInfo.getEmail() == null || userInfo.getEmail().equals(""))) {
                PreferenceUtils.getInstance().SetSettingString("mail", CryptoHelper.getInstance().decrypt(userInfo.getEmail(), CryptoHelper.key));
            }
            // These five settings are written unconditionally, whatever value the profile holds.
            PreferenceUtils.getInstance().SetSettingString("username", userInfo.getNickname());
            PreferenceUtils.getInstance().SetSettingString("userType", userInfo.getUsertype());
            PreferenceUtils.getInstance().SetSettingString("userSex", userInfo.getGender());
            PreferenceUtils.getInstance().SetSettingString("userlevel", userInfo.getLevelName());
            PreferenceUtils.getInstance().SetSettingString("currentLevelValue", userInfo.getCurrentLevelValue());
            // Other components receive this broadcast before the activity sets RESULT_OK and
            // finishes, so the caller sees the result once the screen closes.
            Intent intent = new Intent("com.cmcc.wificity.wicity_login_success");
            this.activity.sendBroadcast(intent);
            this.activity.setResult(Activity.RESULT_OK);
            WicityApplication.initHashtable();
            this.activity.finish();
            // The heartbeat, push binding and login record all run after finish(), still using the
            // finished activity as their context.
            HeartbeatScheduler.start(this.activity);
            PushUitls.bindAccount(this.activity, PhoneUtils.getDeviceId(this.activity), this.activity.loginAccount);
            LoginRecordReporter.sendLoginRecord(this.activity);
        } catch (Exception e) {
        }
    }

    @Override
    public final void OnStart() {
        WicityValidationLoginActivity.showLoadingDialog(this.activity);
        // This clears the stored login avatar at the start of each attempt. A successful load
        // rewrites it only when the profile has an avatar.
        PreferenceUtils.getInstance().SetSettingString("userLoginlogourl", "");
    }
}
