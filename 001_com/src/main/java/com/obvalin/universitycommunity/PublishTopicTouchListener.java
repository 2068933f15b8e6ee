/*
 * On every touch it sets the title field's right padding to the forum selector's width plus 5,
 * e.g. 125 pixels for a 120-pixel selector. Returning false lets the touch go on to the view's
 * normal handling.
 */
package com.obvalin.universitycommunity;

import android.view.MotionEvent;
import android.view.View;

/**
 * @Title: PublishTopicTouchListener.java
 * @Package com.obvalin.universitycommunity
 * @Description: 圈子板块焦点
 */
final class PublishTopicTouchListener implements View.OnTouchListener {
	final PublishTopicActivity activity;

	PublishTopicTouchListener(PublishTopicActivity topicActivity) {
		activity = topicActivity;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		activity.titleEdit.setPadding(10, 0,
				5 + activity.forumSpinnerLayout.getWidth(), 0);
		return false;
	}
}
