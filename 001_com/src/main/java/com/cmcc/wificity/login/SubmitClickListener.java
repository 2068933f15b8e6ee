/*
 * Validates the code and new password fields before submitting. Checks run in order and the first
 * failure shows its toast: any empty field, a code that is not exactly 6 characters, a password
 * shorter than 6 or longer than 32, then a mismatch with the confirmation. For example, "abc12"
 * with code "123456" fails as a format error. Only when all checks pass is the set-password
 * request sent.
 */
package com.cmcc.wificity.login;

import android.text.TextUtils;
import android.view.View;

import com.cmcc.wificity.login.api.LoginWebManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.utils.ServerConfig;

/**
 * 确定按钮提交事件
 * 
 */
final class SubmitClickListener implements View.OnClickListener{

    final LoginGetPwdInput activity;

    SubmitClickListener(LoginGetPwdInput activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String newpassword = activity.passwordInput.getText().toString();
        String renewpassword = activity.repasswordInput.getText().toString();
        String code = activity.codeInput.getText().toString();
            if (TextUtils.isEmpty(newpassword) || TextUtils.isEmpty(renewpassword) || TextUtils.isEmpty(code)) {
                NewToast.makeToast(activity.getApplicationContext(), "输入内容不能有空！", NewToast.SHOWTIME).show();
            } else if (code.length() != 6 ) {
                NewToast.makeToast(activity.getApplicationContext(), "请输入6位验证码", NewToast.SHOWTIME).show();
            } else if (newpassword.length() > 32||newpassword.length() < 6) {
                NewToast.makeToast(activity.getApplicationContext(), "密码格式错误！", NewToast.SHOWTIME).show();
            } else if (!TextUtils.equals(newpassword,renewpassword)){
                NewToast.makeToast(activity.getApplicationContext(), "密码不匹配！", NewToast.SHOWTIME).show();
            }else {
                // Must be stored before buildSetPasswordRequest runs, since the request reads the
                // code from the activity rather than taking it as an argument.
                activity.verifyCode = code;
                LoginWebManager mWebManager = new LoginWebManager(activity, ServerConfig.LOGIN_URL);
                mWebManager.setManagerListener(activity.setPasswordListener);
                // A new LoginWebManager is created for each submit, and its result goes to the
                // activity's setPasswordListener.
                mWebManager.startManager(activity.buildSetPasswordRequest());

            }
        }
    }
