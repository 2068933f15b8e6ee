package com.cmcc.wificity.bbs.activity;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.cylalix.virtualmall.widget.pulltorefresh.PullToRefreshBase;

final class LotteryRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final BBSCategoryListActivityForLottery activity;

    LotteryRefreshListener(BBSCategoryListActivityForLottery activity) {
        this.activity = activity;
    }

    @Override
    public final void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.formatDateTime(activity.getApplicationContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

        // Update the LastUpdatedLabel
        refreshView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("更新于" + label);

        // Pull-down clears the adapter and list and restarts at page 1, so LotteryTopicListCallback
        // builds a new adapter instead of appending.
        activity.postAdapter = null;
        activity.postList = null;
        activity.currentPage = 1;

        // Do work to refresh the list here.
        activity.loadTopics(activity.listUrl, activity.currentPage);
    }

    /**
     * Pull-up asks for the next page of the same listUrl. The callback turns pull-up off once
     * totalPage is reached.
     */
    @Override
    public final void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // 加载更多
        activity.currentPage++;
        // 加载数据
        activity.loadTopics(activity.listUrl, activity.currentPage);
    }
}
