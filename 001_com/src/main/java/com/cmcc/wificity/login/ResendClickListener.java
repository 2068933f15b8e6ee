/*
 * Handles the resend-code button of LoginGetPwdInput. While waitingForCode is set, which
 * ResendCodeListener does after a successful send and CodeReceiver clears, it only shows a toast.
 * Otherwise it sends a phone code request when enterType is "0", or an email code request for any
 * other value, and reports the result to resendListener.
 */
package com.cmcc.wificity.login;

import android.view.View;

import com.cmcc.wificity.login.security.AuthResultParser;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.utils.ServerConfig;

final class ResendClickListener implements View.OnClickListener {
    final LoginGetPwdInput activity;

    ResendClickListener(LoginGetPwdInput activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.waitingForCode) {
            NewToast.makeToast(activity, "验证码已发送，请勿频繁操作", NewToast.SHOWTIME).show();
        } else {
            AuthResultParser mAuthResultParser = new AuthResultParser(activity, ServerConfig.serverUrl);
            mAuthResultParser.setManagerListener(activity.resendListener);
            if(activity.enterType.equals("0")){
                mAuthResultParser.startManager(activity.buildPhoneCodeRequest());
            }else{
                mAuthResultParser.startManager(activity.buildEmailCodeRequest());
            }
        }
    }
}
