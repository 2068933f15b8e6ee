/*
 * Click listener that opens PublishTopicActivity's managed dialog with id 2 through
 * Activity.showDialog.
 */
package com.obvalin.universitycommunity;

import android.view.View;

/**
 * @Title: ShowDialog2ClickListener.java
 * @Package com.obvalin.universitycommunity
 * @Description: 显示对话框2
 */
final class ShowDialog2ClickListener implements View.OnClickListener {
	final PublishTopicActivity activity;

	ShowDialog2ClickListener(PublishTopicActivity topicActivity) {
		activity = topicActivity;
	}

	public final void onClick(View view) {
		activity.showDialog(2);
	}
}
