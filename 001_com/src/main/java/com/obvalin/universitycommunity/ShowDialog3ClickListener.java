/*
 * Click listener that makes PublishTopicActivity show its managed dialog with id 3 through
 * Activity.showDialog.
 */
package com.obvalin.universitycommunity;

import android.view.View;

/**
 * @Title: ShowDialog3ClickListener.java
 * @Package com.obvalin.universitycommunity
 * @Description: 显示对话框3
 */
final class ShowDialog3ClickListener implements View.OnClickListener {
	final PublishTopicActivity activity;

	ShowDialog3ClickListener(PublishTopicActivity topicActivity) {
		activity = topicActivity;
	}

	public final void onClick(View view) {
		activity.showDialog(3);
	}
}
