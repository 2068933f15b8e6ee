/*
 * Swallows a touch that starts within one second of the last accepted press on the recruitment
 * detail screen. It shares loadStartTime with the activity.
 */
package com.obvalin.universitycommunity;

import android.view.MotionEvent;
import android.view.View;

final class DebounceTouchListener implements View.OnTouchListener {

	final RecruitMentDetailActivity detailActivity;

	DebounceTouchListener(RecruitMentDetailActivity activity) {
		detailActivity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		boolean consumed = false;
		switch (event.getAction()) {

			case MotionEvent.ACTION_DOWN:
				// Example: after a press accepted at 5000 ms, a press at 5800 is consumed, and one
				// at 6200 passes and moves the mark. A gap of exactly 1000 ms is still consumed.
				if (System.currentTimeMillis() - detailActivity.loadStartTime > 1000) {
					detailActivity.loadStartTime = System.currentTimeMillis();
					consumed = false;
				}
				else {
					consumed = true;
				}
				break;

			case MotionEvent.ACTION_UP:
				consumed = false;
				break;
		}
		return consumed;
	}
}
