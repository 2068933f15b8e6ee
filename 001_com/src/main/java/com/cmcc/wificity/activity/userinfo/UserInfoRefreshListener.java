/*
 * Web-load callback used by UserGetTaskActivity to refresh the user info cached in the application
 * singleton. It shows loading on start, hides it on every outcome, and updates nothing on screen.
 */
package com.cmcc.wificity.activity.userinfo;

import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.login.loginbean.WicityerUserInfo;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

final class UserInfoRefreshListener implements AbstractWebLoadManager.OnWebLoadListener<WicityerUserInfo> {
    final UserGetTaskActivity activity;

    UserInfoRefreshListener(UserGetTaskActivity uugta){
        activity = uugta;
    }
    public final void OnCancel() {
        activity.dismissLoading();
    }

    public final void OnError(String str) {
        activity.dismissLoading();
    }

    public final void OnPaserComplete(WicityerUserInfo result) {
        activity.dismissLoading();
        // A null result silently keeps the earlier cached info.
        if (result != null) {
            WicityApplication.getInstance_2().setUserInfo(result);
        }
    }

    public final void OnStart() {
        activity.showLoading();
    }
}
