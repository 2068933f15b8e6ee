/*
 * Click listener that asks PublishTopicActivity to show its managed dialog with id 1 through
 * Activity.showDialog.
 */
package com.obvalin.universitycommunity;

import android.view.View;

/**
 * @Title: ShowDialog1ClickListener.java
 * @Package com.obvalin.universitycommunity
 * @Description: 显示对话框1
 */
final class ShowDialog1ClickListener implements View.OnClickListener {
	final PublishTopicActivity activity;

	ShowDialog1ClickListener(PublishTopicActivity topicActivity) {
		activity = topicActivity;
	}

	public final void onClick(View view) {
		activity.showDialog(1);
	}
}
