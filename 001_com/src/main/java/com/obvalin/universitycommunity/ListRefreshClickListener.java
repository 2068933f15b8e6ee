package com.obvalin.universitycommunity;

import android.view.View;

final class ListRefreshClickListener implements
View.OnClickListener {
	final CampusBBSFragment fragment;

	ListRefreshClickListener(CampusBBSFragment campusbbsfragment) {
		this.fragment = campusbbsfragment;
	}

	@Override
	public final void onClick(View view) {
		CampusBBSFragment.showForumPopupMenu(fragment);
		// Forums reload only when zero or one forum is held. Otherwise only the forum popup is toggled.
		if (fragment.forums.size() == 0||fragment.forums.size() == 1) {
			fragment.loadForums();
			fragment.firstLoad = false;
		}
	}
}
