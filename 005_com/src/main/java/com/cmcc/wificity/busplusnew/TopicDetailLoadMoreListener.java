/*
 * Pull-up handler of the comment list that requests the next page of comments; pull-down refresh
 * does nothing here.
 */
package com.cmcc.wificity.busplusnew;

import com.cmcc.wificity.busplusnew.views.xlistview.XListView;

class TopicDetailLoadMoreListener implements XListView.IXListViewListener {
    final SmartBusCygcTopicDetailActivity activity;

    TopicDetailLoadMoreListener(SmartBusCygcTopicDetailActivity smartBusCygcTopicDetailActivity) {
        this.activity = smartBusCygcTopicDetailActivity;
    }

    public void onRefresh() {
    }

    public void onLoadMore() {
        // Mode 0 marks an appending load, so the response listener adds the new page after the
        // comments already shown.
        this.activity.loadmode = 0;
        this.activity.page = this.activity.page + 1;
        this.activity.getPostData(this.activity.topicid, null, this.activity.page);
    }
}
