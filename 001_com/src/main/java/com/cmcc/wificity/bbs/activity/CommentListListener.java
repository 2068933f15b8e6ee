package com.cmcc.wificity.bbs.activity;

import android.widget.Toast;

import com.obvalin.universitycommunity.XListView;

/** The list's end (查看更多) loads the next page of floors. */
final class CommentListListener implements XListView.XListViewListener {
    final BBSCommonDetailActivity activity;

    CommentListListener(BBSCommonDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        if (activity.page < activity.totalPage) {
            activity.page++;
            activity.loadPage(activity.topicId, null, activity.page);
        } else {
            activity.commentList.stopLoadMore();
            Toast.makeText(activity, "已经是最后一页了", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRefresh() {
    }
}
