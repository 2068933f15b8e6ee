package com.obvalin.universitycommunity;

import android.view.View;

/** Replies to the topic itself (the title bar) through TopicDetailActivity.replyToTopic. */
final class ReplyClickListener implements View.OnClickListener {
	final TopicDetailActivity activity;

	ReplyClickListener(TopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.replyType = 0;
		TopicDetailActivity.replyToTopic(activity);
	}
}
