/*
 * Records where the finger was lifted on the view into activity.touchX and touchY and logs both.
 * Every event returns false, so the view's own click and scroll handling still receive it.
 */
package com.obvalin.universitycommunity;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

final class TopicTouchListener implements View.OnTouchListener {
	final TopicDetailActivity activity;

	TopicTouchListener(TopicDetailActivity topicdetailactivity) {
		this.activity = topicdetailactivity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent motionEvent) {
		if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
			Log.e("test", new StringBuilder(" event.getX():")
					.append(motionEvent.getX()).append(" event.getY():")
					.append(motionEvent.getY()).toString());
			activity.touchX = motionEvent.getX();
			activity.touchY = motionEvent.getY();
			return false;
		} else {
			return false;
		}
	}
}
