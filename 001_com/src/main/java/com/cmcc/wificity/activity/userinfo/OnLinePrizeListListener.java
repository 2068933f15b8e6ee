package com.cmcc.wificity.activity.userinfo;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

import java.util.List;

/**
 * 抽奖列表加载的回调监听器
 */
final class OnLinePrizeListListener implements AbstractWebLoadManager.OnWebLoadListener{
    final OnLinePrizeActivity activity;

    OnLinePrizeListListener(OnLinePrizeActivity activity2) {
        this.activity = activity2;
    }

    public final void OnStart() {
	    OnLinePrizeActivity.access$3100(this.activity);
    }

    public final void OnError(String errMsg) {
        OnLinePrizeActivity.access$3300(this.activity);
    }

    /**
     * A null or empty list only ends the loading state and leaves the shown list as it was.
     */
    public final void OnPaserComplete(Object result) {
    	List joinHistoryList = (List) result;
    	OnLinePrizeActivity.access$3300(this.activity);
    	if (joinHistoryList != null && joinHistoryList.size() > 0) {
    		OnLinePrizeActivity.access$3000(this.activity, joinHistoryList);
        }
    }

    public final void OnCancel() {
    	this.activity.dismissProgress();
    }
}
