/*
 * Shares the topic title as text through ShareHelper and closes the popup. It then has
 * ClickThrottle disable the tapped view for a while, so it cannot fire again at once.
 */
package com.obvalin.universitycommunity;

import android.view.View;

import com.obvalin.universitycommunity.common.ClickThrottle;
import com.obvalin.universitycommunity.common.ShareHelper;

final class TopicShareClickListener implements View.OnClickListener {
    final TopicDetailActivity activity;

    TopicShareClickListener(TopicDetailActivity topicDetailActivity) {
        this.activity = topicDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        new ShareHelper(this.activity).shareText(this.activity.title);
        this.activity.dismissPopup();
        new ClickThrottle().disableClickTemporarily(view);
    }
}
