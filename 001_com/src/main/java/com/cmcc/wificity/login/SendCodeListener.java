/*
 * Callback for code requests, driving the activity's shared progress dialog. The dialog is shown
 * on start and dismissed on completion, error or cancel. A result shows the message mapped from
 * its code, or the server's message when there is no mapping; a null result shows a generic
 * failure. On a success code the code service is restarted and waitingForCode is set again. Error
 * and cancel only close the dialog and show no toast.
 */
package com.cmcc.wificity.login;

import android.app.ProgressDialog;
import android.content.Intent;

import com.cmcc.wificity.activity.WicityLoginCodeService;
import com.cmcc.wificity.login.api.LoginResult;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.utils.ResultMessages;
import com.cylalix.wicity.core.StringUtil;

/**
 * 发送验证码回调
 * 
 * 
 */
final class SendCodeListener implements AbstractWebLoadManager.OnWebLoadListener<LoginResult>{

    final LoginGetPwdInput activity;

    SendCodeListener(LoginGetPwdInput activity) {
        this.activity = activity;
    }

    @Override
    public final void OnStart() {
        // ProgressDialog.show already displays the dialog. Being cancelable lets the user dismiss
        // it with back while the request runs.
        activity.progressDialog = ProgressDialog.show(activity, null, "正在请求...");
        activity.progressDialog.setCancelable(true);
        activity.progressDialog.show();
    }

    @Override
    public final void OnPaserComplete(LoginResult result) {
        if(activity.progressDialog != null && activity.progressDialog.isShowing()){
            activity.progressDialog.dismiss();
        }
        if(result != null){
            // The code's mapped text is looked up once for the check and again for the toast. An
            // unmapped code falls through to result.message.
            if(!StringUtil.isEmpty(ResultMessages.getResultMessage(result.code))){
                NewToast.makeToast(activity.getApplicationContext(), ResultMessages.getResultMessage(result.code), NewToast.SHOWTIME).show();
                // Success is only checked inside the mapped branch. A success code with no mapped
                // text restarts nothing.
                if(ResultMessages.isSuccessCode(result.code)){
                    Intent intent = new Intent(activity, WicityLoginCodeService.class);
                    activity.startService(intent);
                    // Re-arms the wait so CodeResultReceiver can clear it when the new code
                    // arrives.
                    activity.waitingForCode = true;
                }
            }else{
                NewToast.makeToast(activity.getApplicationContext(), result.message, NewToast.SHOWTIME).show();
            }
        }else{
            NewToast.makeToast(activity.getApplicationContext(), "请求失败", NewToast.SHOWTIME).show();
        }
    }

    @Override
    public final void OnError(String errorString) {
        if(activity.progressDialog != null && activity.progressDialog.isShowing()){
            activity.progressDialog.dismiss();
        }
    }

    @Override
    public final void OnCancel() {
        if(activity.progressDialog != null && activity.progressDialog.isShowing()){
            activity.progressDialog.dismiss();
        }
    }

}
