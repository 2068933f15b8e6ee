/*
 * Toggles the BBS fragment's right-hand popup: an open popup is dismissed; otherwise the forum
 * popup and then the right popup are shown through the fragment's static helpers.
 */
package com.obvalin.universitycommunity;

import android.view.View;

 final class CampusBBSPopupToggleListener implements View.OnClickListener {

	private final CampusBBSFragment	fragment;

	CampusBBSPopupToggleListener(CampusBBSFragment campusBBSFragment) {
		this.fragment = campusBBSFragment;
	}

	@Override
	public void onClick(View v) {
		if (this.fragment.rightPopup.isShowing()) {
			this.fragment.rightPopup.dismiss();
		} else {
			CampusBBSFragment.showForumPopupMenu(this.fragment);
			CampusBBSFragment.showRightPopupMenu(this.fragment);
		}
	}
}
