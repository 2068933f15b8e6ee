/*
 * Turns horizontal flings on the cinema detail screen into day changes. A swipe moves the
 * activity's selected day index one step, moves the tab indicator to match, and reloads the
 * session list. At either end the index stays put, but the sessions are still reloaded.
 */
package com.cmcc.wificity.movie.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class CinemaDetailGestureListener implements GestureDetector.OnGestureListener {
	final CinemaDetailActivity activity;

	CinemaDetailGestureListener(CinemaDetailActivity activity) {
		this.activity = activity;
	}

	/**
	 * Returning true on the down event keeps the gesture detector receiving the rest of the
	 * stroke; otherwise no fling would be reported.
	 */
	public final boolean onDown(MotionEvent e) {
		return true;
	}

	public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		boolean flag = false;
		// With no schedule days there is nothing to move between, so the fling is not consumed.
		if(activity.scheduleDays == null || activity.scheduleDays.size() <= 0)
			return flag;
		if(e1 == null || e2 == null)
			return flag;
		// Right-to-left swipe to the next day: the finger must travel more than 100 px left with
		// under 150 px of vertical drift, e.g. from x 400 to x 250 at about the same height.
		if(e1.getX() - e2.getX() > 100F && ((double) Math.abs(e1.getY() - e2.getY()) < 150D)) {
			if(activity.selectedDayIndex == activity.scheduleDays.size() - 1) {
				activity.refreshSessions(activity.detailBean, "");
				return true;
			} else {
				activity.selectedDayIndex = 1 + activity.selectedDayIndex;
				activity.tabIndicator.setCurrentItem(activity.selectedDayIndex);
				activity.refreshSessions(activity.detailBean, "");
				return true;
			}
		}
		// Left-to-right swipe goes to the previous day, under the same distance and drift limits
		// mirrored.
		if(e1.getX() - e2.getX() < -100F && ((double) Math.abs(e1.getY() - e2.getY()) < 150D)) {
			if(activity.selectedDayIndex == 0) {
				activity.refreshSessions(activity.detailBean, "");
				return true;
			} else {
				activity.selectedDayIndex = -1 + activity.selectedDayIndex;
				activity.tabIndicator.setCurrentItem(activity.selectedDayIndex);
				activity.refreshSessions(activity.detailBean, "");
				return true;
			}
		}
		return flag;
	}

	public final void onLongPress(MotionEvent e) {
		
	}

	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return false;
	}

	public final void onShowPress(MotionEvent e) {
	}

	public final boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
}
