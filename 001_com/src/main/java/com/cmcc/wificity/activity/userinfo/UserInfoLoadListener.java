/*
 * Web-load callback that fetches the user's info for UserInfoActivityNew. It caches a non-null
 * result in the application singleton and redraws the info container, showing loading on start and
 * hiding it on every outcome.
 */
package com.cmcc.wificity.activity.userinfo;

import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.login.loginbean.WicityerUserInfo;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;

final class UserInfoLoadListener implements AbstractWebLoadManager.OnWebLoadListener<WicityerUserInfo> {
    final UserInfoActivityNew activity;

    UserInfoLoadListener(UserInfoActivityNew userInfoActivity){
        activity = userInfoActivity;
    }
    public final void OnCancel() {
        activity.dismissLoading();
    }

    public final void OnError(String str) {
        activity.dismissLoading();
    }

    public final void OnPaserComplete(WicityerUserInfo userInfo) {
        activity.dismissLoading();
        if (userInfo != null) {
            // The info is cached before the redraw so readers of the application's user info, such
            // as UserInfoItemClickListener, see it; a null result keeps the old cache and only
            // toasts.
            WicityApplication.getInstance_2().setUserInfo(userInfo);
            activity.refreshUserInfoContainerView(userInfo);
            return;
        }
        NewToast.makeToast(activity.getApplicationContext(), "暂无数据", NewToast.SHOWTIME).show();
    }

    public final void OnStart() {
        activity.showLoading();
    }
}
