/*
 * Click listener that opens PublishTopicActivity's managed dialog with id 4 by calling
 * Activity.showDialog.
 */
package com.obvalin.universitycommunity;

import android.view.View;

/**
 * @Title: ShowDialog4ClickListener.java
 * @Package com.obvalin.universitycommunity
 * @Description: 显示对话框4
 */
final class ShowDialog4ClickListener implements View.OnClickListener {
	final PublishTopicActivity activity;

	ShowDialog4ClickListener(PublishTopicActivity topicActivity) {
		activity = topicActivity;
	}

	public final void onClick(View view) {
		activity.showDialog(4);
	}
}
