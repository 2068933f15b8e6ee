/*
 * Opens OthersDataActivity for the author of the topic bound at construction, passing the author's
 * userId as the "userId" extra. topic.userInfoObj must be set, or the tap throws.
 */
package com.obvalin.universitycommunity;

import android.content.Intent;
import android.view.View;

import com.obvalin.universitycommunity.model.TopicObject;

final class TopicAuthorClickListener implements View.OnClickListener {
    private final TopicObject topic;
    final TopicDetailActivity.TopicDetailAdapter adapter;

    TopicAuthorClickListener(TopicDetailActivity.TopicDetailAdapter topicDetailAdapter, TopicObject topicObject) {
        this.adapter = topicDetailAdapter;
        this.topic = topicObject;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.adapter.activity, OthersDataActivity.class);
        intent.putExtra("userId", this.topic.userInfoObj.userId);
        this.adapter.activity.startActivity(intent);
    }
}
