/*
 * Handles the check of the SMS verification code during registration; a loading dialog covers the
 * request and the result code picks the next step. Success opens the set-password screen. Code
 * 203018 shows a dialog about repeated failures, and 203001, 203008 and 203009 show an
 * already-registered dialog with two choices. Any other code shows a toast.
 */
package com.cmcc.wificity.activity.userinfo;

import android.content.Intent;
import android.text.TextUtils;

import com.cmcc.wificity.activity.userinfo.dialog.AlertDialogHelper;
import com.cmcc.wificity.login.loginbean.Wicityer;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.utils.ResultMessages;

final class RegisterCheckListener implements AbstractWebLoadManager.OnWebLoadListener {
    final UserRegisterCodeActivity activity;

    RegisterCheckListener(UserRegisterCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void OnCancel() {
        this.activity.dismissLoadingDialog();
    }

    @Override
    public final void OnError(String reason) {
        this.activity.dismissLoadingDialog();
    }

    /**
     * dismissLoadingDialog runs first on every outcome; a null result shows nothing further.
     */
    public final void OnPaserComplete(Object response) {
        Wicityer result = (Wicityer) response;
        this.activity.dismissLoadingDialog();
        if (result != null) {
            if (ResultMessages.isSuccessCode(result.getWicityerRet())) {
                // The token comes from the response, while the phone, password and qqLogin values
                // come from the activity's own fields as entered before the check.
                Intent intent = new Intent(this.activity, UserRegisterSetPasswordActivity.class);
                intent.putExtra("TOKENID", result.getWicityerToken());
                intent.putExtra("PHONE", this.activity.phone);
                intent.putExtra("PWD", this.activity.password);
                intent.putExtra("isQQLogin", this.activity.qqLogin);
                this.activity.startActivity(intent);
            } else if ("203018".equals(result.getWicityerRet())) {
                AlertDialogHelper.ConfirmDialogBuilder dialog = new AlertDialogHelper.ConfirmDialogBuilder(this.activity);
                dialog.message = "已多次验证失败，请重新验证码发送申请";
                dialog.setPositiveButton("确定", new VerifyFailDismissListener(this));
                dialog.create().show();
            } else if ("203001".equals(result.getWicityerRet()) || "203008".equals(result.getWicityerRet()) || "203009".equals(result.getWicityerRet())) {
                AlertDialogHelper.ConfirmDialogBuilder registeredDialog = new AlertDialogHelper.ConfirmDialogBuilder(this.activity);
                // The three codes share one dialog: the positive button uses
                // ReturnToRegisterListener and the second button uses LoginRedirectListener.
                registeredDialog.message = "该手机号码是已注册帐号，您可以";
                registeredDialog.setPositiveButton("换手机号", new ReturnToRegisterListener(this));
                String registeredPhone = this.activity.registeredPhone;
                LoginRedirectListener loginListener = new LoginRedirectListener(this);
                // The second button's label is the activity's registeredPhone value rather than a
                // fixed string.
                registeredDialog.secondaryButtonText = registeredPhone;
                registeredDialog.secondaryButtonListener = loginListener;
                registeredDialog.create().show();
            } else {
                // When ResultMessages has no text for the code, a generic wrong-code toast is
                // shown instead.
                if (TextUtils.isEmpty(ResultMessages.getResultMessage(result.getWicityerRet()))) {
                    NewToast.makeToast(this.activity.getApplicationContext(), "验证码错误", NewToast.SHOWTIME).show();
                } else {
                    NewToast.makeToast(this.activity.getApplicationContext(), ResultMessages.getResultMessage(result.getWicityerRet()), NewToast.SHOWTIME).show();
                }
            }
        }
    }

    @Override
    public final void OnStart() {
        this.activity.showLoadingDialog();
    }
}
