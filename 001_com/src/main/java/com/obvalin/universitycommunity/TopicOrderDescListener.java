/*
 * Switches the topic view mode to "2" and reloads the detail list from offset 0, the first page of
 * ten.
 */
package com.obvalin.universitycommunity;

import android.view.View;

final class TopicOrderDescListener implements View.OnClickListener {
	final TopicDetailActivity activity;

	TopicOrderDescListener(TopicDetailActivity topicDetailActivity) {
		super();
		this.activity = topicDetailActivity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.viewMode = "2";

		this.activity.loadPage(0);
	}
}
