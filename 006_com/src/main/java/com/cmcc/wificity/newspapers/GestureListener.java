package com.cmcc.wificity.newspapers;

import android.view.GestureDetector;
import android.view.MotionEvent;

/** A wide sideways fling moves to the next or the previous category tab. */
final class GestureListener extends GestureDetector.SimpleOnGestureListener {
	private final NewsNewActivity fragment;

	GestureListener(NewsNewActivity fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		if (e1 == null || e2 == null) {
			return false;
		}
		float dx = e2.getX() - e1.getX();
		if (Math.abs(dx) < 120 || Math.abs(dx) < Math.abs(e2.getY() - e1.getY())) {
			return false;
		}
		int next = fragment.currentPosition + (dx < 0 ? 1 : -1);
		if (next >= 0 && next < fragment.categories.size()) {
			fragment.tabIndicator.setCurrentItem(next);
			new TabChangeListener(fragment).onTabChange(next);
			return true;
		}
		return false;
	}
}
