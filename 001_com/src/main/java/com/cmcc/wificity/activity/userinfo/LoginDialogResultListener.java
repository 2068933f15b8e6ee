/*
 * Handles the callbacks of a web login request started from LoginDialogActivity. OnStart shows the
 * activity's loading dialog, while OnError and OnCancel close it. OnPaserComplete checks the
 * parsed Wicityer: a failed login closes the dialog and shows a toast. A successful login saves
 * the user's session and profile to PreferenceUtils, keeps the Wicityer in a static field, then
 * asks the activity to load user info and sends client info. It reads the activity's username and
 * password fields when saving.
 */
package com.cmcc.wificity.activity.userinfo;

import com.cmcc.wificity.login.loginbean.Wicityer;
import com.cmcc.wificity.login.security.AuthCodec;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.ClientInfoCountUtil;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.utils.des.Base64;
import com.cmcc.wificity.plus.core.utils.des.DesBase64Tool;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.utils.LoginResultUtils;
import com.cylalix.wicity.core.StringUtil;

final class LoginDialogResultListener implements AbstractWebLoadManager.OnWebLoadListener {
    /**
     * The dialog activity whose static helpers this listener calls and whose username and password
     * fields it reads on success.
     */
    final LoginDialogActivity activity;

    LoginDialogResultListener(LoginDialogActivity loginDialogActivity) {
        activity = loginDialogActivity;
    }

    @Override
    public final void OnStart() {
        LoginDialogActivity.showLoadingDialog(activity);
    }

    @Override
    public final void OnPaserComplete(Object obj) {
        // The parser's result is cast straight to Wicityer, so any other non-null type would throw
        // ClassCastException here.
        Wicityer wicityer = (Wicityer) obj;

        if (wicityer != null) {
            String wicityerRet = wicityer.getWicityerRet();

            // The toast text depends on the message LoginResultUtils gives for the return code. A
            // non-empty message on a failed code is shown as is. An empty message closes the
            // dialog and shows the generic failure toast instead.
            if (!StringUtil.isEmpty(LoginResultUtils
                    .getErrorMessage(wicityerRet))) {
                if (!LoginResultUtils.isSuccess(wicityerRet)) {
                    LoginDialogActivity.showToast(activity,
                            LoginResultUtils.getErrorMessage(wicityerRet));
                    LoginDialogActivity.dismissLoadingDialog(activity);

                }
            } else {
                LoginDialogActivity.dismissLoadingDialog(activity);
                LoginDialogActivity.showToast(activity,
                        "登录失败");

            }

            // Saving happens in a separate check after the toast logic. On success this method
            // does not close the loading dialog; requestUserInfo is called last.
            if (LoginResultUtils.isSuccess(wicityerRet)) {
                // Stores the logged-in user in a static field, so it is shared by all code that
                // reads Wicityer.wicityer.
                Wicityer.wicityer = wicityer;
                // Phone and mail are decoded with AuthCodec and saved only when present and
                // non-empty. Otherwise the stored value from a previous login is left unchanged.
                if ((wicityer.getWicityerPhone() != null)
                        && !wicityer.getWicityerPhone().equals("")) {
                    PreferenceUtils.getInstance().SetSettingString("phone",
                            AuthCodec.getInstance().decode( wicityer.getWicityerPhone(), AuthCodec.secretKey));
                }
                if ((wicityer.getWicityerMail() != null)
                        && !wicityer.getWicityerMail().equals("")) {
                    PreferenceUtils.getInstance().SetSettingString("mail",
                            AuthCodec.getInstance().decode( wicityer.getWicityerMail(), AuthCodec.secretKey));
                }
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
                PreferenceUtils.getInstance().SetSettingString("realNameAuthStatus",
                        wicityer.getMrealNameAuthStatus());
                PreferenceUtils.getInstance().SetSettingString("userLoginCity", wicityer.getmCity());
                // All three flags are set to true on every successful login, which turns on
                // auto-login and password saving.
                PreferenceUtils.getInstance()
                        .SetSettingBoolean("is_login", true);
                PreferenceUtils.getInstance().SetSettingBoolean(
                        "is_auto_login", true);
                PreferenceUtils.getInstance().SetSettingBoolean(
                        "is_save_pwd", true);
                PreferenceUtils.getInstance().SetSettingString(
                        "useraccount",
                        activity.username);
                // The password typed in the dialog is saved DES-encrypted with Base64.key, not as
                // plain text.
                PreferenceUtils.getInstance().SetSettingString(
                        "userpassword",
                        DesBase64Tool.encryptWithKey(activity.password, Base64.key));
                LoginDialogActivity.requestUserInfo(activity, wicityer.getWicityerUserId());
                //上传用户登录
                ClientInfoCountUtil.sendClientInfo(activity);
            }
        } else {
            // A null parse result is treated as a server-side failure and gets its own message.
            LoginDialogActivity.dismissLoadingDialog(activity);
            // 为空显示失败
            NewToast.makeToast(activity.getApplicationContext(), "登录失败,服务器内部错误!",
                    NewToast.SHOWTIME).show();
        }
    }

    @Override
    public final void OnError(String msg) {
        LoginDialogActivity.dismissLoadingDialog(activity);
        // The error text from the loader is shown to the user unchanged.
        LoginDialogActivity.showToast(activity, msg);
    }

    @Override
    public final void OnCancel() {
        // A cancelled request only closes the dialog. No toast is shown and no state is changed.
        LoginDialogActivity.dismissLoadingDialog(activity);
    }
}
