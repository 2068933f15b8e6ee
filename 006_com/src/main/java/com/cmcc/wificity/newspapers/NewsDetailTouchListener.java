package com.cmcc.wificity.newspapers;

import android.view.MotionEvent;
import android.view.View;

/** Hands the page's touches to the back gesture; the page still gets them. */
final class NewsDetailTouchListener implements View.OnTouchListener {
	private final NewCqNewsDetailActivity activity;

	NewsDetailTouchListener(NewCqNewsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.gestureDetector.onTouchEvent(event);
		return false;
	}
}
