package com.cmcc.wificity.bbs.activity;

import android.widget.Toast;

import com.obvalin.universitycommunity.XListView;

/** The end of the event topic's floors (查看更多) loads the next page. */
final class ActionCommentListViewListener implements XListView.XListViewListener {
    final BBSActionDetailActivity activity;

    ActionCommentListViewListener(BBSActionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        if (activity.currentPage < activity.totalPage) {
            activity.currentPage++;
            activity.loadPage(activity.topicId, "只看楼主".equals(activity.rightText.getText().toString())
                    ? null : activity.pendingText, activity.currentPage);
        } else {
            activity.commentListView.stopLoadMore();
            Toast.makeText(activity, "已经是最后一页了", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRefresh() {
    }
}
