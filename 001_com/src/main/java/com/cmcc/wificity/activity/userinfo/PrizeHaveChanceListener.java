/*
 * Handles a further draw from PrizeHaveChanceActivity, with progress hidden on every ending
 * callback. A result with code "000000" and an even hit flag stays on this screen and is shown
 * through showJoin. An odd flag replaces this screen with PrizeNoChanceActivity, carrying the
 * bean. Errors and non-success codes show no message.
 */
package com.cmcc.wificity.activity.userinfo;

import android.content.Intent;

import com.cmcc.wificity.activity.userinfo.bean.MyJoinBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

/**
 * 抽奖结果的回调监听器
 */
final class PrizeHaveChanceListener implements AbstractWebLoadManager.OnWebLoadListener{
    final PrizeHaveChanceActivity activity;

    PrizeHaveChanceListener(PrizeHaveChanceActivity activity2) {
        this.activity = activity2;
    }

    public final void OnStart() {
        PrizeHaveChanceActivity.showProgress(this.activity);
    }

    public final void OnError(String errMsg) {
        PrizeHaveChanceActivity.dismissProgress(this.activity);
    }

    public final void OnPaserComplete(Object result) {
        MyJoinBean myJoinBean = (MyJoinBean) result;
        PrizeHaveChanceActivity.dismissProgress(this.activity);
        if (myJoinBean != null && "000000".equals(myJoinBean.getReturnCode())) {
        	// Uses the same parity rule as OnLinePrizeJoinListener: an even flag, e.g. 2, means
        	// the user still has a chance.
        	if(myJoinBean.getLtyHitFlag()%2 == 0)
            {
        		PrizeHaveChanceActivity.showJoin(this.activity, myJoinBean);
            }
            else
            {
	        	Intent intent = new Intent();
				intent.setClass(this.activity, PrizeNoChanceActivity.class);
				intent.putExtra("MYJOINBEAN", myJoinBean);
				this.activity.startActivity(intent);
				// Finishing removes this screen, so going back does not return to it.
				this.activity.finish();
            }
        }
    }

    public final void OnCancel() {
    	PrizeHaveChanceActivity.dismissProgress(this.activity);
    }
}
