/*
 * Web-load callback that fills the activity's four lottery and sign-card counters through
 * showLotteryStats. It calls showLoading on start and dismissLoading on every outcome, and shows
 * zeros on error.
 */
package com.cmcc.wificity.activity.userinfo;

import com.cmcc.wificity.activity.userinfo.bean.MyltysignBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

final class MyLotterySignLoadListener implements AbstractWebLoadManager.OnWebLoadListener<MyltysignBean> {
    final UserInfoActivityNew activity;

    MyLotterySignLoadListener(UserInfoActivityNew userInfoActivity){
        activity = userInfoActivity;
    }
    public final void OnCancel() {
        activity.dismissLoading();
    }

    public final void OnError(String str) {
        activity.dismissLoading();
        activity.showLotteryStats(0, 0, 0, 0);
    }

    public final void OnPaserComplete(MyltysignBean myltysignBean) {
        activity.dismissLoading();
        // A null bean, or any return code other than "000000", falls back to all-zero counts, the
        // same display as an error; a cancel leaves the counters untouched.
        if (myltysignBean == null || !"000000".equals(myltysignBean.getReturnCode())) {
            activity.showLotteryStats(0, 0, 0, 0);
        } else {
            activity.showLotteryStats(myltysignBean.getLtyLeftCnt(), myltysignBean.getLtyHitCnt(), myltysignBean.getSigninCardCnt(), myltysignBean.getSigninCardLeftCnt());
        }
    }

    public final void OnStart() {
        activity.showLoading();
    }
}
