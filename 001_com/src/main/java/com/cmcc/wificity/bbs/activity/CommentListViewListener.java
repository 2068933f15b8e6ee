package com.cmcc.wificity.bbs.activity;

import android.widget.Toast;

import com.obvalin.universitycommunity.XListView;

/** The end of the vote topic's floors (查看更多) loads the next page. */
final class CommentListViewListener implements XListView.XListViewListener {
    final BBSVoteDetailActivity activity;

    CommentListViewListener(BBSVoteDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        if (activity.currentPage < activity.totalPage) {
            activity.currentPage++;
            activity.loadPageInfo(activity.topicId, activity.postKey, activity.currentPage);
        } else {
            activity.commentListView.stopLoadMore();
            Toast.makeText(activity, "已经是最后一页了", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRefresh() {
    }
}
