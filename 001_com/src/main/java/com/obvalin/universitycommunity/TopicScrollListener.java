/*
 * Scroll listener for the topic detail list. Its onScroll and onScrollStateChanged are both empty,
 * so scrolling triggers nothing here.
 */
package com.obvalin.universitycommunity;

import android.widget.AbsListView;

final class TopicScrollListener implements AbsListView.OnScrollListener {
    final TopicDetailActivity activity;

    TopicScrollListener(TopicDetailActivity topicDetailActivity) {
        this.activity = topicDetailActivity;
    }

    @Override
    public final void onScroll(AbsListView absListView, int i, int i2, int i3) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int i) {
    }
}
