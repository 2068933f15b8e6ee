/*
 * Closes the host activity when the title bar's back button is tapped, by finishing the activity
 * that holds the fragment.
 */
package com.obvalin.universitycommunity;

import android.view.View;

final class CampusMapBackClickListener implements View.OnClickListener {
	final CampusMapFragment fragment;

	CampusMapBackClickListener(CampusMapFragment frg) {
		fragment = frg;
	}

	@Override
	public final void onClick(View v) {
		fragment.getActivity().finish();
	}
}
