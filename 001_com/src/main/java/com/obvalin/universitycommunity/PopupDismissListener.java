/*
 * Resets the forum selector's arrow to the upward triangle whenever the forum popup closes.
 */
package com.obvalin.universitycommunity;

import android.widget.PopupWindow;

import com.cmcc.wificity.R;

/**
 * @Title: PopupDismissListener.java
 * @Package com.obvalin.universitycommunity
 * @Description: 选择板块
 */
final class PopupDismissListener implements PopupWindow.OnDismissListener {
	final PublishTopicActivity activity;

	PopupDismissListener(PublishTopicActivity topicActivity) {
		activity = topicActivity;
	}

	public final void onDismiss() {
		activity.forumArrowImage.setImageResource(R.drawable.uc_triangle_up);
	}
}
