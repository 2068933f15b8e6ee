/*
 * Handles loading the prize-join list for the online prize activity and chains the next request:
 * whether the list load fails or parses, loadMyltysign is called next. Progress is shown on start,
 * but this listener hides it only on cancel.
 */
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
	    OnLinePrizeActivity.showProgress(this.activity);
    }

    public final void OnError(String errMsg) {
        // A failed list load still moves on to the chance query, so the counts are refreshed
        // either way.
        OnLinePrizeActivity.loadMyltysign(this.activity);
    }

    /**
     * Then the chances are loaded; a null or empty list leaves the shown list as it was.
     */
    public final void OnPaserComplete(Object result) {
    	List joinHistoryList = (List) result;
    	OnLinePrizeActivity.loadMyltysign(this.activity);
    	if (joinHistoryList != null && joinHistoryList.size() > 0) {
    		OnLinePrizeActivity.setPrizeAdapter(this.activity, joinHistoryList);
        }
    }

    public final void OnCancel() {
    	this.activity.dismissProgress();
    }
}
