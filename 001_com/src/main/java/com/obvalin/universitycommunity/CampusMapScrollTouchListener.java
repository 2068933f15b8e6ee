/*
 * Passes scroll-view touches to the host activity's onTouchEvent unless the gallery is being
 * touched, and returns false so the scroll view still handles each event itself.
 */
package com.obvalin.universitycommunity;

import android.view.MotionEvent;
import android.view.View;

final class CampusMapScrollTouchListener implements View.OnTouchListener {
	final CampusMapFragment fragment;

	CampusMapScrollTouchListener(CampusMapFragment frg) {
		fragment = frg;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (!fragment.touching) {
			fragment.getActivity().onTouchEvent(event);
		}
		return false;
	}
}
