/*
 * Passes each touch on its view to the activity's gesture detector and reports the detector's
 * result as whether the touch was consumed.
 */
package com.cmcc.wificity.movie.activity;

import android.view.MotionEvent;
import android.view.View;

final class CinemaDetailTouchListener implements View.OnTouchListener {
	final CinemaDetailActivity activity;

	CinemaDetailTouchListener(CinemaDetailActivity activity) {
		this.activity = activity;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		return activity.gestureDetector.onTouchEvent(event);
	}
}
