/*
 * Handles pull-up paging on the comment list by advancing currentPage and loading it. The filter
 * state is read from the right-hand label, and refresh does nothing.
 */
package com.cmcc.wificity.bbs.activity;

import com.obvalin.universitycommunity.XListView;

/**
 * 列表加载监听
 */
final class LoadMoreListener implements XListView.XListViewListener {

    final BBSActionDetailActivity activity;

    LoadMoreListener(BBSActionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // Forces append mode (0) even after previous-page browsing, which sets pageMode to 1.
        activity.pageMode = 0;
        activity.currentPage++;
        // A label other than "只看楼主" means the only-poster filter is on, so the stored user id is
        // sent again to keep later pages filtered.
        if (!"只看楼主".equals(activity.rightText
                .getText().toString())) {
            activity.loadPage(activity.topicId,
                    activity.pendingText, activity.currentPage);
        } else {
            activity.loadPage(activity.topicId, null,
                    activity.currentPage);
        }
    }
}
