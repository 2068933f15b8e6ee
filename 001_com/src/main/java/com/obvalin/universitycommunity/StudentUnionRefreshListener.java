/*
 * Drives pull-down refresh and load-more for the recent-trend list, both run through
 * recentTrendLoader with recentTrendCallback as the reply handler. The loader's page index is set
 * before each execute, so that order must be kept.
 */
package com.obvalin.universitycommunity;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.logging.DebugLogger;
import com.obvalin.universitycommunity.util.DateFormatUtil;

final class StudentUnionRefreshListener implements XListView.OnRefreshListener {
    final StudentUnionActivity activity;

    StudentUnionRefreshListener(StudentUnionActivity studentUnionActivity) {
        this.activity = studentUnionActivity;
    }

    @Override
    public final void onLoadMore() {
        DebugLogger.logInfo("StudentUnionActivity", "近期动向-点击更多");
        // The index is the count of trends already held, so with 20 loaded the next batch starts
        // at 20, after them.
        activity.recentTrendLoader.setPageIndex(activity.recentTrends.size());
        activity.recentTrendLoader.execute(activity, activity.recentTrendCallback);
    }

    @Override
    public final void onRefresh() {
        DebugLogger.logInfo("StudentUnionActivity", "近期动向-下拉刷新");
        String dateFormat = activity.getString(R.string.xlistview_header_refersh_date_format);
        activity.recentTrendList.setRefreshTime(DateFormatUtil.formatDate(System.currentTimeMillis(), dateFormat));
        activity.recentTrendLoader.setPageIndex(0);
        activity.recentTrendLoader.execute(activity, activity.recentTrendCallback);
    }
}
