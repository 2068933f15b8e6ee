package com.obvalin.universitycommunity;

import android.view.View;

/** Replies to a floor chosen in the list (its options popup) through TopicDetailActivity.replyToTopic. */
final class PopupReplyClickListener implements View.OnClickListener {
	final TopicDetailActivity activity;

	PopupReplyClickListener(TopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.replyType = 1;
		TopicDetailActivity.replyToTopic(activity);
	}
}
