/*
 * Callback for the set-password request, sharing the activity's progress dialog. The dialog is
 * shown on start and closed on every other callback. A result shows its mapped message, or the
 * server's own message for code 203013 or any unmapped code; a null result shows a generic
 * failure. A success code closes the activity, whose onDestroy then unregisters the receiver and
 * stops the code service. Error and cancel show no toast.
 */
package com.cmcc.wificity.login;

import android.app.ProgressDialog;

import com.cmcc.wificity.login.api.LoginResult;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.utils.ResultMessages;
import com.cylalix.wicity.core.StringUtil;

/**
 * 设置密码回调
 * 
 */
final class SetPasswordListener implements AbstractWebLoadManager.OnWebLoadListener<LoginResult>{

    final LoginGetPwdInput activity;

    SetPasswordListener(LoginGetPwdInput activity) {
        this.activity = activity;
    }

    @Override
    public final void OnStart() {
        activity.progressDialog = ProgressDialog.show(activity,null, "正在请求...");
        activity.progressDialog.setCancelable(true);
        activity.progressDialog.show();
    }

    @Override
    public final void OnPaserComplete(LoginResult result) {
        if(activity.progressDialog != null && activity.progressDialog.isShowing()){
            activity.progressDialog.dismiss();
        }
        if(result != null){
            if(!StringUtil.isEmpty(ResultMessages.getResultMessage(result.code))){
                // For 203013 the server's message is shown even though a mapped text exists.
                if("203013".equals(result.code)){
                    NewToast.makeToast(activity.getApplicationContext(), result.message, NewToast.SHOWTIME).show();
                }else{
                    NewToast.makeToast(activity.getApplicationContext(),  ResultMessages.getResultMessage(result.code), NewToast.SHOWTIME).show();
                }
                // Finishing depends on the code, not on which message was shown. It only happens
                // when the code has a mapped text.
                if(ResultMessages.isSuccessCode(result.code)){
                    activity.finish();
                }
            }else{
                // Unmapped codes never finish the activity, even if they mean success.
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
