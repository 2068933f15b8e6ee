/*
 * Handles the chance-count query for the online prize activity and writes the remaining and hit
 * counts into its text. An error, a null result or a code other than "000000" all show 0 and 0.
 * Cancel only hides the progress and leaves the counts as they were.
 */
package com.cmcc.wificity.activity.userinfo;

import com.cmcc.wificity.activity.userinfo.bean.MyltysignBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

/**
 * 签到查询次数监听器
 */
final class OnLinePrizeSignListener implements AbstractWebLoadManager.OnWebLoadListener{
    final OnLinePrizeActivity activity;

    OnLinePrizeSignListener(OnLinePrizeActivity activity2) {
        this.activity = activity2;
    }

    public final void OnStart() {
    	OnLinePrizeActivity.showProgress(this.activity);
    }

    public final void OnError(String errMsg) {
    	this.activity.dismissProgress();
        this.activity.updateChanceText(0,0);
    }

    public final void OnPaserComplete(Object result) {
        MyltysignBean MyltysignBean = (MyltysignBean) result;
        this.activity.dismissProgress();
        // A parsed bean is used only with the success code, e.g. any failure code falls to the
        // zero branch.
        if (MyltysignBean != null && "000000".equals(MyltysignBean.getReturnCode())) {
            this.activity.updateChanceText(MyltysignBean.getLtyLeftCnt(), MyltysignBean.getLtyHitCnt());
        } else {
        	this.activity.updateChanceText(0,0);
        }
    }

    public final void OnCancel() {
    	this.activity.dismissProgress();
    }
}
