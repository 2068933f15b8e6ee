package com.cmcc.wificity.activity;

import android.view.MotionEvent;
import android.view.View;

/** Hands the touches of the category screen's lists to its fling detector; the list still scrolls. */
final class TouchListener implements View.OnTouchListener {
	final HomeCategoryActivity activity;

	TouchListener(HomeCategoryActivity activity) {
		this.activity = activity;
	}

	public boolean onTouch(View v, MotionEvent event) {
		activity.gestureDetector.onTouchEvent(event);
		return false;
	}
}
