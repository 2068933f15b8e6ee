package com.cmcc.wificity.newspapers;

import android.view.MotionEvent;
import android.view.View;

/** Hands the list's touches to the tab gestures; the list still gets them. */
final class TouchListener implements View.OnTouchListener {
	private final NewsNewActivity fragment;

	TouchListener(NewsNewActivity fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		fragment.gestureDetector.onTouchEvent(event);
		return false;
	}
}
