/*
 * Handles the callbacks of the web load behind LoginDialogActivity's username and password login,
 * and toggles that activity's loading dialog around the request. OnStart shows the dialog, while
 * OnCancel and OnError dismiss it, and OnError also toasts the message. OnPaserComplete takes the
 * parsed Wicityer. On a success code it becomes the shared Wicityer.wicityer, the session and
 * credentials are written to PreferenceUtils, and then requestUserInfo and sendClientInfo run. A
 * null result dismisses the dialog and shows a server-error toast.
 */
package com.cmcc.wificity.activity.userinfo;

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

final class LoginDialogLoadListener implements AbstractWebLoadManager.OnWebLoadListener
{
    /**
     * Activity whose loading-dialog helpers, toast helper and username/password fields the
     * callbacks use.
     */
    final LoginDialogActivity activity;

    LoginDialogLoadListener(LoginDialogActivity loginDialogActivity)
    {
        this.activity = loginDialogActivity;
    }

    @Override
    public final void OnCancel()
    {
        LoginDialogActivity.dismissLoadingDialog(this.activity);
    }

    @Override
    public final void OnError(String paramString)
    {
        LoginDialogActivity.dismissLoadingDialog(this.activity);
        LoginDialogActivity.showToast(this.activity, paramString);
    }

    @Override
    public final void OnPaserComplete(Object paramObject)
    {
        // A result that is neither a Wicityer nor null would throw ClassCastException on this
        // cast.
        Wicityer localWicityer = (Wicityer)paramObject;
        if (localWicityer != null)
        {
            String retCode = localWicityer.getWicityerRet();
            // A known failure code toasts its mapped message and dismisses the dialog. A known
            // success code leaves the dialog open for the follow-up user-info request. An unmapped
            // code dismisses the dialog and toasts a fixed failure text.
            if (!StringUtil.isEmpty(ResultMessages.getResultMessage(retCode)))
            {
                if (!ResultMessages.isSuccessCode(retCode))
                {
                    LoginDialogActivity.showToast(this.activity, ResultMessages.getResultMessage(retCode));
                    LoginDialogActivity.dismissLoadingDialog(this.activity);
                }
            }
            else
            {
                LoginDialogActivity.dismissLoadingDialog(this.activity);
                LoginDialogActivity.showToast(this.activity, "登录失败");
            }
            // This is evaluated on its own, after the message handling, and only a success code
            // stores the session.
            if (ResultMessages.isSuccessCode(retCode))
            {
                Wicityer.wicityer = localWicityer;
                // Phone and mail are decrypted with CryptoHelper.key before they are stored. Null
                // or empty values are not written, so previously saved ones remain.
                if ((localWicityer.getWicityerPhone() != null) && (!localWicityer.getWicityerPhone().equals("")))
                    PreferenceUtils.getInstance().SetSettingString("phone", CryptoHelper.getInstance().decrypt(localWicityer.getWicityerPhone(), CryptoHelper.key));
                if ((localWicityer.getWicityerMail() != null) && (!localWicityer.getWicityerMail().equals("")))
                    PreferenceUtils.getInstance().SetSettingString("mail", CryptoHelper.getInstance().decrypt(localWicityer.getWicityerMail(), CryptoHelper.key));
                PreferenceUtils.getInstance().SetSettingString("usertokenId", localWicityer.getWicityerToken());
                PreferenceUtils.getInstance().SetSettingString("ticket", localWicityer.getmWicityerTicket());
                PreferenceUtils.getInstance().SetSettingString("user_userId", localWicityer.getWicityerUserId());
                PreferenceUtils.getInstance().SetSettingString("userType", localWicityer.getmWicityerUserType());
                PreferenceUtils.getInstance().SetSettingString("username", localWicityer.getWicityerName());
                PreferenceUtils.getInstance().SetSettingString("loginTimes", localWicityer.getmLoginTimes());
                PreferenceUtils.getInstance().SetSettingString("realNameAuthStatus", localWicityer.getMrealNameAuthStatus());
                PreferenceUtils.getInstance().SetSettingString("userLoginCity", localWicityer.getmCity());
                // The login, auto-login and save-password flags are all set to true on each
                // successful login.
                PreferenceUtils.getInstance().SetSettingBoolean("is_login", true);
                PreferenceUtils.getInstance().SetSettingBoolean("is_auto_login", true);
                PreferenceUtils.getInstance().SetSettingBoolean("is_save_pwd", true);
                // The username is stored as typed. The password is stored after
                // DesBase64Tool.encrypt with Base64.desKey, not in plain form.
                PreferenceUtils.getInstance().SetSettingString("useraccount", this.activity.username);
                PreferenceUtils.getInstance().SetSettingString("userpassword", DesBase64Tool.encrypt(this.activity.password, Base64.desKey));
                // The user id from the response starts the activity's user-info request. This runs
                // after all preferences are written.
                LoginDialogActivity.requestUserInfo(this.activity, localWicityer.getWicityerUserId());
                ClientInfoCountUtil.sendClientInfo(this.activity);
            }
        }
        else
        {
            LoginDialogActivity.dismissLoadingDialog(this.activity);
            // A null result shows a server-error toast through the application context.
            NewToast.makeToast(this.activity.getApplicationContext(), "登录失败,服务器内部错误!", NewToast.SHOWTIME).show();
        }
    }

    @Override
    public final void OnStart()
    {
        LoginDialogActivity.showLoadingDialog(this.activity);
    }
}
