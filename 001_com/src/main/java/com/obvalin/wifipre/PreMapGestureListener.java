/*
 * Passes confirmed single taps on the map to PreMapActivity.onMapTapped().
 */
package com.obvalin.wifipre;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 
 * PreMapActivity 手势事件监听器
 * 
 * @see GestureDetector
 * 
 */
final class PreMapGestureListener extends GestureDetector.SimpleOnGestureListener {

	final PreMapActivity activity;

	PreMapGestureListener(PreMapActivity activity) {
		this.activity = activity;
	}

	public final boolean onSingleTapConfirmed(MotionEvent e) {
		activity.onMapTapped();
		// For SimpleOnGestureListener the superclass returns false, so the tap is reported as not
		// consumed.
		return super.onSingleTapConfirmed(e);
	}

}
