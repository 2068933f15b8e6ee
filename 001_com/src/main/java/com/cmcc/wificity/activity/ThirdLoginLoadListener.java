/*
 * Callbacks for the third-party login request. Start shows the loading dialog, and cancel, error
 * and completion close it. A parsed ThirdLoginBean is routed by return code: 000000 hands the
 * result to handleLoginResult, and 203110 clears the login state and opens QQRegisterActivity for
 * a result. Any other code shows a failure toast.
 */
package com.cmcc.wificity.activity;

import android.content.Intent;
import android.widget.Toast;

import com.cmcc.wificity.activity.bean.ThirdLoginBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

final class ThirdLoginLoadListener implements AbstractWebLoadManager.OnWebLoadListener {
    final WicityValidationLoginActivity activity;

    ThirdLoginLoadListener(WicityValidationLoginActivity wicityValidationLoginActivity) {
        this.activity = wicityValidationLoginActivity;
    }

    @Override
    public final void OnCancel() {
        this.activity.dismissLoadingDialog();
    }

    @Override
    public final void OnError(String errorMsg) {
        // Errors only close the dialog; unlike the account login listener, no message is shown.
        this.activity.dismissLoadingDialog();
    }

    @Override
    public final void OnPaserComplete(Object result) {
        ThirdLoginBean bean = (ThirdLoginBean) result;
        this.activity.dismissLoadingDialog();
        // A null bean does nothing beyond closing the dialog.
        if (bean != null) {
            if ("000000".equals(bean.getRetCode())) {
                WicityValidationLoginActivity.handleLoginResult(this.activity, bean.getResult());
            } else if ("203110".equals(bean.getRetCode())) {
                // the third-party account is not bound yet, so open the registration page
                WicityValidationLoginActivity.clearQqLoginState(this.activity);
                // Request code 1101 tags the result of this launch when it comes back to the
                // activity.
                this.activity.startActivityForResult(new Intent(this.activity, QQRegisterActivity.class), 1101);
            } else {
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(this.activity.getApplicationContext(), "登录失败", 0).show();
            }
        }
    }

    @Override
    public final void OnStart() {
        WicityValidationLoginActivity.showLoadingDialog(this.activity);
    }
}
