/*
 * Callbacks for the account login web request. Start shows the activity's loading dialog. Cancel
 * and error close it, and error also toasts the message. A parsed Wicityer result is handed to the
 * activity's handleLoginResult.
 */
package com.cmcc.wificity.activity;

import com.cmcc.wificity.login.loginbean.Wicityer;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

final class LoginLoadListener implements AbstractWebLoadManager.OnWebLoadListener {
    final WicityValidationLoginActivity activity;

    LoginLoadListener(WicityValidationLoginActivity wicityValidationLoginActivity) {
        this.activity = wicityValidationLoginActivity;
    }

    @Override
    public final void OnCancel() {
        this.activity.dismissLoadingDialog();
    }

    @Override
    public final void OnError(String errorMsg) {
        this.activity.dismissLoadingDialog();
        this.activity.showToast(errorMsg);
    }

    @Override
    public final void OnPaserComplete(Object obj) {
        // The parser's result is cast to Wicityer. Unlike cancel and error, this path makes no
        // dismissLoadingDialog call before handing off.
        Wicityer bean = (Wicityer) obj;
        WicityValidationLoginActivity.handleLoginResult(this.activity, bean);
    }

    @Override
    public final void OnStart() {
        WicityValidationLoginActivity.showLoadingDialog(this.activity);
    }
}
