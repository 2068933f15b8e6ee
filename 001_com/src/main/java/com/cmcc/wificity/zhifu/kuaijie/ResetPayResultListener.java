/*
 * Handles the password-check reply for ResetPayActivity. A Wicityer whose return code maps to no
 * error message is reported as a server error. A success code opens BindKuaiJieActivity with
 * REGSTATUS 3 and closes this screen, and any other code toasts its mapped message.
 */
package com.cmcc.wificity.zhifu.kuaijie;

import android.content.Intent;

import com.cmcc.wificity.login.loginbean.Wicityer;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.utils.LoginResultUtils;
import com.cylalix.wicity.core.StringUtil;

/**
 * 接口返回
 * @ClassName ResetPayResultListener
 */
final class ResetPayResultListener implements AbstractWebLoadManager.OnWebLoadListener {

    ResetPayResultListener(ResetPayActivity activity) {
        this.activity = activity;
    }

    final ResetPayActivity activity;

    public void OnStart() {
        activity.showProgress();
    }

    public void OnError(String errStr) {
        activity.dismissProgress();
        NewToast.makeToast(activity, errStr, 2500).show();
    }

    public void OnPaserComplete(Object entity) {
        Wicityer wicityer = (Wicityer) entity;
        activity.dismissProgress();
        // A null reply only dismisses the progress indicator.
        if (null != wicityer) {
            String wicityerRet = wicityer.getWicityerRet();
            // This check runs before isSuccess, so even a success code must map to a non-empty
            // message to get past it.
            if (StringUtil.isEmpty(LoginResultUtils.getErrorMessage(wicityerRet))) {
                NewToast.makeToast(activity, "重庆城密码验证失败,服务器内部错误!", NewToast.SHOWTIME).show();
                return;
            }
            if (LoginResultUtils.isSuccess(wicityerRet)) {
                Intent intent = new Intent(activity, BindKuaiJieActivity.class);
                intent.putExtra("REGSTATUS", 3);
                activity.startActivity(intent);
                activity.finish();
            } else {
                NewToast.makeToast(activity, LoginResultUtils.getErrorMessage(wicityerRet), 2500).show();
            }
        }
    }

    public void OnCancel() {
        activity.dismissProgress();
    }
}
