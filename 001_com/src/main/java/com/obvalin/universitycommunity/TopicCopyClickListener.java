/*
 * Shares the topic title as plain text through ShareHelper, then closes the activity's options
 * popup through dismissPopup.
 */
package com.obvalin.universitycommunity;

import android.view.View;

import com.obvalin.universitycommunity.common.ShareHelper;

final class TopicCopyClickListener implements View.OnClickListener {
    final TopicDetailActivity activity;

    TopicCopyClickListener(TopicDetailActivity topicdetailactivity) {
        this.activity = topicdetailactivity;
    }

    @Override
    public void onClick(View view) {
        (new ShareHelper(activity)).shareText(activity.title);
        activity.dismissPopup();
    }
}
