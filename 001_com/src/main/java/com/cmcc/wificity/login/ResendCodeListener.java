/*
 * Receives the progress of a resend-code request for LoginGetPwdInput. OnStart shows a cancelable
 * progress dialog stored on the activity, and each other callback dismisses it if it is showing.
 * On completion the result code is turned into a message and shown as a toast. On success the code
 * service is started and waitingForCode is set, which blocks further resends until CodeReceiver
 * gets the code.
 */
package com.cmcc.wificity.login;

import android.app.ProgressDialog;
import android.content.Intent;

import com.cmcc.wificity.activity.WicityLoginCodeService;
import com.cmcc.wificity.login.security.AuthResult;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.utils.LoginResultUtils;
import com.cylalix.wicity.core.StringUtil;

final class ResendCodeListener implements AbstractWebLoadManager.OnWebLoadListener {
    final LoginGetPwdInput activity;

    ResendCodeListener(LoginGetPwdInput activity) {
        this.activity = activity;   
    }

    @Override
    public final void OnCancel() {
        if(null!=activity.progressDialog&&activity.progressDialog.isShowing()){
            activity.progressDialog.dismiss();
        }
    }

    @Override
    public final void OnError(String error) {
        if(null!=activity.progressDialog&&activity.progressDialog.isShowing()){
            activity.progressDialog.dismiss();
        }   
    }

    @Override
    public final void OnPaserComplete(Object object) {
        AuthResult mAuthResult = (AuthResult) object;
        if(null!=activity.progressDialog&&activity.progressDialog.isShowing()){
            activity.progressDialog.dismiss();
        }
        if(mAuthResult!=null){
            // The server's own message is shown only when LoginResultUtils has no text for the
            // code, and a success code is acted on only when it also has a message.
            if(!StringUtil.isEmpty(LoginResultUtils.getMessage(mAuthResult.retCode))){
                NewToast.makeToast(activity.getApplicationContext(), LoginResultUtils.getMessage(mAuthResult.retCode), NewToast.SHOWTIME).show();
                if(LoginResultUtils.isSuccess(mAuthResult.retCode)){
                    Intent startService = new Intent(activity,WicityLoginCodeService.class);
                    activity.startService(startService);
                    activity.waitingForCode = true;
                }
            }else{
                NewToast.makeToast(activity.getApplicationContext(), mAuthResult.message, NewToast.SHOWTIME).show();
            }
        }else{
            // A null result still produces a toast, with empty text.
            NewToast.makeToast(activity.getApplicationContext(), "", NewToast.SHOWTIME).show();
        }
    }

    @Override
    public final void OnStart() {
        activity.progressDialog = ProgressDialog.show(activity, null, "");
        activity.progressDialog.setCancelable(true);
        activity.progressDialog.show();
    }
}
