/*
 * Click listener whose onClick is empty, so a view given it becomes clickable but takes no action
 * when tapped.
 */
package com.obvalin.universitycommunity;

import android.view.View;

final class TopicBlankClickListener implements View.OnClickListener {
    final TopicDetailActivity.TopicDetailAdapter adapter;

    TopicBlankClickListener(TopicDetailActivity.TopicDetailAdapter topicDetailAdapter) {
        this.adapter = topicDetailAdapter;
    }

    @Override
    public final void onClick(View view) {
    }
}
