/*
 * Handles the pull-to-refresh and load-more gestures of XListView for topic search. Refresh starts
 * over at offset 0 with the current text in the box. Load-more asks for the next 15 results for
 * the last submitted text, kept in sortOrder. Both act only for bbsType "1" or "2", and
 * TopicSearchHandler stops the list's indicators when the reply arrives.
 */
package com.obvalin.universitycommunity;

import android.widget.Toast;

import com.obvalin.universitycommunity.util.DateFormatUtil;

final class TopicSearchPullListener implements XListView.XListViewListener {

    final TopicSearchActivity activity;

    TopicSearchPullListener(TopicSearchActivity topicSearchActivity) {
        activity = topicSearchActivity;
    }

    @Override
    public final void onLoadMore() {
        if ("1".equals(activity.bbsType)) {
            // The box is reset to the last submitted text, so a half-typed edit is not mixed into
            // the query for the next page.
            activity.searchInput.setText(activity.sortOrder);
            activity.searchWords = activity.searchInput.getText().toString();
            // pageIndex is a result offset that goes 0, 15, 30 and so on, matching a page size of
            // 15.
            activity.pageIndex += 15;
            activity.sendRequest();
        } else if ("2".equals(activity.bbsType)) {
            activity.searchInput.setText(activity.sortOrder);
            activity.searchWords = activity.searchInput.getText().toString();
            activity.pageIndex += 15;
            activity.sendRequest();
        }
    }

    @Override
    public final void onRefresh() {
        if ("1".equals(activity.bbsType)) {
            activity.searchWords = activity.searchInput.getText().toString();
            if (activity.searchWords != null && !"".equals(activity.searchWords)) {
                activity.sortOrder = activity.searchWords;
                activity.pageIndex = 0;
                activity.sendRequest();
            } else {
                Toast.makeText(activity.appContext, "\u8BF7\u8F93\u5165\u641C\u7D22\u5173\u952E\u5B57!", Toast.LENGTH_SHORT).show();
                activity.listView.stopRefresh();
                activity.listView.stopLoadMore();
                activity.listView.setRefreshTime(DateFormatUtil.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                activity.listView.footer.showNoMore();
            }
        } else if ("2".equals(activity.bbsType)) {
            activity.searchWords = activity.searchInput.getText().toString();
            if (activity.searchWords != null && !"".equals(activity.searchWords)) {
                activity.sortOrder = activity.searchWords;
                activity.pageIndex = 0;
                activity.sendRequest();
            } else {
                Toast.makeText(activity.appContext, "\u8BF7\u8F93\u5165\u641C\u7D22\u5173\u952E\u5B57!", Toast.LENGTH_SHORT).show();
                activity.listView.stopRefresh();
                activity.listView.stopLoadMore();
                activity.listView.setRefreshTime(DateFormatUtil.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                activity.listView.footer.showNoMore();
            }
        }
    }
}
