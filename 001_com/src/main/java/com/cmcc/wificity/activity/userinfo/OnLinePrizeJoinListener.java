/*
 * Handles the web-load callbacks of one prize draw for the online prize activity. The prize button
 * is disabled on start and enabled again on error, on cancel and after every parsed result, so a
 * second draw cannot be fired while one is pending. A successful result updates the remaining and
 * hit counts, then opens one of two result screens carrying the parsed bean.
 */
package com.cmcc.wificity.activity.userinfo;

import android.content.Intent;

import com.cmcc.wificity.activity.userinfo.bean.MyJoinBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;

/**
 * 参与抽奖的回调监听器
 */
final class OnLinePrizeJoinListener implements AbstractWebLoadManager.OnWebLoadListener{
    final OnLinePrizeActivity activity;

    OnLinePrizeJoinListener(OnLinePrizeActivity activity2) {
        this.activity = activity2;
    }

    public final void OnStart() {
	    // Blocks repeat taps until one of the ending callbacks runs.
	    this.activity.prizeButton.setClickable(false);
	    OnLinePrizeActivity.showProgress(this.activity);
    }

    public final void OnError(String errMsg) {
    	this.activity.dismissProgress();
    	NewToast.makeToast(this.activity.getApplicationContext(), errMsg, NewToast.SHOWTIME).show();
        this.activity.prizeButton.setClickable(true);
    }

    public final void OnPaserComplete(Object result) {
        MyJoinBean myJoinBean = (MyJoinBean) result;
        this.activity.dismissProgress();
        // "000000" is the success code. A null bean skips both branches, so no toast shows and
        // only the button is enabled again.
        if (myJoinBean != null && "000000".equals(myJoinBean.getReturnCode())) {
            this.activity.updateChanceText(myJoinBean.getLtyLeftCnt(),myJoinBean.getLtyHitCnt());
            // 根据中奖标志跳转到对应页面
            Intent intent = new Intent();
            // An even flag, e.g. 0 or 2, opens PrizeHaveChanceActivity. Any other value, e.g. 1 or
            // -1, opens PrizeNoChanceActivity.
            if(myJoinBean.getLtyHitFlag()%2 == 0)
            {
            	intent.setClass(this.activity, PrizeHaveChanceActivity.class);
            }
            else
            {
	            intent.setClass(this.activity, PrizeNoChanceActivity.class);
            }
            // The bean goes in under the MYJOINBEAN key, the same key PrizeHaveChanceListener uses
            // when it opens PrizeNoChanceActivity.
            intent.putExtra("MYJOINBEAN", myJoinBean);
            this.activity.startActivity(intent);
        } else if(myJoinBean != null && !"000000".equals(myJoinBean.getReturnCode())){
            NewToast.makeToast(this.activity.getApplicationContext(), myJoinBean.getErrorMsg(), NewToast.SHOWTIME).show();
        }
        this.activity.prizeButton.setClickable(true);
    }

    public final void OnCancel() {
    	this.activity.dismissProgress();
        this.activity.prizeButton.setClickable(true);
    }
}
