/*
 * Web-load callback for the QQ unbind request started from UserInfoActivityNew. It shows loading
 * on start and hides it on every outcome, and a cancel or an error both show the same failure
 * toast. On a "000000" return code it toasts success, blanks the stored "qqopenid" and "qqtaken"
 * settings, and reloads the user info through loadUserInfo. Any other code opens a dialog whose OK
 * button leads to the login screen through QqUnbindRetryDialogListener, and whose cancel button
 * only closes it.
 */
package com.cmcc.wificity.activity.userinfo;

import android.app.AlertDialog;

import com.cmcc.wificity.R;
import com.cmcc.wificity.login.loginbean.UnbindResultBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.tencent.tauth.c;

final class QqUnbindLoadListener implements AbstractWebLoadManager.OnWebLoadListener<UnbindResultBean> {
    final UserInfoActivityNew activity;

    QqUnbindLoadListener(UserInfoActivityNew userInfoActivity){
        activity = userInfoActivity;
    }
    public final void OnCancel() {
        activity.dismissLoading();
        NewToast.makeToast(activity.getApplicationContext(), "获取失败", NewToast.SHOWTIME).show();
    }

    public final void OnError(String str) {
        activity.dismissLoading();
        NewToast.makeToast(activity.getApplicationContext(), "获取失败", NewToast.SHOWTIME).show();
    }

    public final void OnPaserComplete(UnbindResultBean unbindResult) {
        activity.dismissLoading();
        // A null result does nothing after hiding the loading indicator: no toast and no dialog.
        if (unbindResult != null) {
            if (unbindResult.returnCode.equals("000000")) {
                NewToast.makeToast(activity.getApplicationContext(), "解绑成功", NewToast.SHOWTIME).show();
                // Both settings are overwritten with empty strings rather than removed, and this
                // happens before the user info reload starts.
                PreferenceUtils.getInstance().SetSettingString("qqopenid", "");
                PreferenceUtils.getInstance().SetSettingString("qqtaken", "");
                activity.loadUserInfo();
                c tencent = c.a("YOUR_QQ_APP_ID", activity.getApplicationContext());
                if (tencent != null && tencent.c()) {
                    activity.getApplicationContext();
                    tencent.a();
                    c.b();
                    return;
                }
                return;
            }
            new AlertDialog.Builder(activity).setTitle("解绑失败,请重新QQ登录").setPositiveButton(R.string.ok, new QqUnbindRetryDialogListener(this)).setNegativeButton(R.string.cancel, null).create().show();
        }
    }

    public final void OnStart() {
        activity.showLoading();
    }
}
