/*
 * Pull-to-refresh handler for the forum category post list. Pulling down stamps the header with
 * the current date and time, drops the adapter and list, resets page to 1 and reloads. Pulling up
 * increments page and asks loadPosts for the next page with the same requestUrl.
 */
package com.cmcc.wificity.bbs.activity;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.cylalix.virtualmall.widget.pulltorefresh.PullToRefreshBase;

final class CategoryRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final BBSCategoryListActivity activity;

    CategoryRefreshListener(BBSCategoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.formatDateTime(activity.getApplicationContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

        // Update the LastUpdatedLabel
        refreshView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("更新于" + label);

        // These three resets must come before loadPosts, which is passed the reset page 1.
        activity.postAdapter = null;
        activity.postList = null;
        activity.page = 1;

        // Do work to refresh the list here.
        activity.loadPosts(activity.requestUrl, activity.page);
    }

    /**
     * The page counter advances before the request is made, so page always holds the page last
     * requested.
     */
    @Override
    public final void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // 加载更多
        activity.page++;
        // 加载数据
        activity.loadPosts(activity.requestUrl, activity.page);
    }
}
