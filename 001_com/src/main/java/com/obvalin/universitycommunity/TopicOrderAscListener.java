/*
 * Switches the topic view mode to "0", which TopicDetailResponseCallback handles specially, and
 * reloads the list from offset 0.
 */
package com.obvalin.universitycommunity;

import android.view.View;

final class TopicOrderAscListener implements View.OnClickListener {
	final TopicDetailActivity activity;

	TopicOrderAscListener(TopicDetailActivity topicDetailActivity) {
		super();
		this.activity = topicDetailActivity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.viewMode = "0";

		this.activity.loadPage(0);
	}
}
