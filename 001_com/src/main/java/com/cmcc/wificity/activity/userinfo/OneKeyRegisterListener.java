/*
 * Handles the one-key registration request for OneKeyRegisterActivity. Progress shows on start and
 * is dismissed on every ending callback, and an error goes to the activity's showError. On a
 * parsed result, ResultMessages judges success from the returned code; only then is LoginService
 * started and the activity finished. Other codes leave the screen open with no message.
 */
package com.cmcc.wificity.activity.userinfo;

import android.content.Intent;

import com.cmcc.wificity.login.loginbean.Wicityer;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.service.LoginService;
import com.cmcc.wificity.utils.ResultMessages;
import com.cylalix.wicity.core.StringUtil;

/**
 * 一键注册回调接口
 */
final class OneKeyRegisterListener implements AbstractWebLoadManager.OnWebLoadListener{
    final OneKeyRegisterActivity activity;

    OneKeyRegisterListener(OneKeyRegisterActivity activity) {
        this.activity = activity;
    }

    public final void OnStart() {
        this.activity.showProgress();
    }

    public final void OnError(String errMsg) {
    	this.activity.dismissProgress();
    	this.activity.showError(errMsg);
    }

    public final void OnPaserComplete(Object result) {
        Wicityer wicityer = (Wicityer) result;
        activity.dismissProgress();
        String resultCode = wicityer.getWicityerRet();
        //根据返回码判断是否注册成功
        String resultMessage = ResultMessages.getResultMessage(resultCode);
        // Both checks must hold: the code maps to a non-empty message and it is a success code.
        if (!StringUtil.isEmpty(resultMessage) && ResultMessages.isSuccessCode(resultCode)) {
            //注册成功，开启登录服务
            Intent intentService = new Intent(activity.getBaseContext(),
                    LoginService.class);
            // The service intent is built with the base context, and the registration screen
            // closes right after it starts.
            activity.startService(intentService);
            activity.finish();
        }
    }

    public final void OnCancel() {
        this.activity.dismissProgress();
    }
}
