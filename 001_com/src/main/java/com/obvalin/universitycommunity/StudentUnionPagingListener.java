/*
 * Drives pull-down refresh and load-more for the leave-note list. Both request 15 comments of type
 * "2" for the union's userId through commentLoader. Both also set recentTrendRefreshing so the
 * reply callback knows whether to replace or append.
 */
package com.obvalin.universitycommunity;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.util.DateFormatUtil;

final class StudentUnionPagingListener implements XListView.OnRefreshListener {
    final StudentUnionActivity activity;

    StudentUnionPagingListener(StudentUnionActivity studentUnionActivity) {
        this.activity = studentUnionActivity;
    }

    @Override
    public final void onRefresh() {
        String dateFormat = activity.getString(R.string.xlistview_header_refersh_date_format);
        // Without unionInfo there is no user to query, so the refresh spinner is only stopped.
        if (activity.unionInfo != null) {
            activity.leaveNoteList.setRefreshTime(DateFormatUtil.formatDate(System.currentTimeMillis(), dateFormat));
            activity.recentTrendRefreshing = false;
            activity.commentLoader.loadComments(activity, activity.unionInfo.userId, "2", 0, 15);
            return;
        }
        activity.leaveNoteList.stopRefresh();
    }

    @Override
    public final void onLoadMore() {
        if (activity.unionInfo != null) {
            activity.recentTrendRefreshing = true;
            // The offset is the number of rows already shown: with 30 loaded, the next request
            // starts at 30.
            activity.commentLoader.loadComments(activity, activity.unionInfo.userId, "2", activity.leaveNoteAdapter.getCount(), 15);
            return;
        }
        activity.leaveNoteList.stopLoadMore();
    }
}
