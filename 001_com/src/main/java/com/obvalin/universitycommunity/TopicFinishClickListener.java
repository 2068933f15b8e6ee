/*
 * Closes the topic detail screen by calling finish on the activity when the bound view is clicked.
 */
package com.obvalin.universitycommunity;

import android.view.View;

final class TopicFinishClickListener implements View.OnClickListener {
	final TopicDetailActivity activity;

	TopicFinishClickListener(TopicDetailActivity topicDetailActivity) {
		super();
		this.activity = topicDetailActivity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.finish();
	}
}
