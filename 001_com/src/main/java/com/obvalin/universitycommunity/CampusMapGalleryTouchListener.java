/*
 * While a finger is on the gallery it sets the fragment's touching flag and makes the scroll view
 * forward to the gallery; up or cancel clears the flag and resets forwarding. Returning false lets
 * the gallery handle the event too.
 */
package com.obvalin.universitycommunity;

import android.view.MotionEvent;
import android.view.View;

final class CampusMapGalleryTouchListener implements View.OnTouchListener {
	final CampusMapFragment fragment;

	CampusMapGalleryTouchListener(CampusMapFragment frg) {
		fragment = frg;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		fragment.touching = true;
		int ac = event.getAction();
		if (ac == MotionEvent.ACTION_CANCEL
				|| ac == MotionEvent.ACTION_UP) {
			fragment.touching = false;
			fragment.scrollView.setForwarding(true, null);
		} else {
			fragment.scrollView.setForwarding(false, v);
		}
		return false;
	}
}
