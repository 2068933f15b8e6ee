/*
 * Handles a choice in the page-picker dialog. The zero-based item index becomes currentPageIndex
 * and an offset at ten posts per page, so item 2 loads from offset 20.
 */
package com.obvalin.universitycommunity;

import android.content.DialogInterface;

final class TopicPageSelectListener implements DialogInterface.OnClickListener {
    final TopicDetailActivity activity;

    TopicPageSelectListener(TopicDetailActivity topicdetailactivity) {
        this.activity = topicdetailactivity;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        activity.pageOffset = i * 10;
        activity.currentPageIndex = i;
        activity.loadPage(activity.pageOffset);
    }
}
