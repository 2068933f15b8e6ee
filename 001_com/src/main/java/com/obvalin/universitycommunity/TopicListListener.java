/*
 * Paging callbacks for a CommentFragment's list. They fetch 15 comments at a time, with type "1",
 * for the fragment's topic and user.
 */
package com.obvalin.universitycommunity;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.util.DateFormatUtil;

final class TopicListListener implements XListView.OnRefreshListener {
    final CommentFragment fragment;

    TopicListListener(CommentFragment commentFragment) {
        this.fragment = commentFragment;
    }

    @Override
    public final void onLoadMore() {
        // refreshing is true for load-more and false for refresh, and the offset is the adapter
        // count.
        fragment.refreshing = true;
        fragment.commentLoader.fetchComments(fragment.getActivity(), fragment.topicId, "1",
                fragment.userId, fragment.adapter.getCount(), 15);
    }

    @Override
    public final void onRefresh() {
        // Refresh stamps the header time, using the format from string resources, before the fetch
        // starts. Load-more leaves the time unchanged.
        String refersh_date_format = fragment.getString(R.string.xlistview_header_refersh_date_format);
        fragment.listView.setRefreshTime(DateFormatUtil.formatDate(System.currentTimeMillis(),
                refersh_date_format));
        fragment.refreshing = false;
        fragment.commentLoader.fetchComments(fragment.getActivity(), fragment.topicId, "1",
                fragment.userId, 0, 15);
    }
}
