package com.cmcc.wificity.newspapers;

import android.view.GestureDetector;
import android.view.MotionEvent;

/** A wide fling to the right goes back to the list. */
final class NewsDetailGestureListener extends GestureDetector.SimpleOnGestureListener {
	private final NewCqNewsDetailActivity activity;

	NewsDetailGestureListener(NewCqNewsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		if (e1 != null && e2 != null && e2.getX() - e1.getX() > 200
				&& Math.abs(e2.getX() - e1.getX()) > Math.abs(e2.getY() - e1.getY())) {
			activity.finish();
			return true;
		}
		return false;
	}
}
