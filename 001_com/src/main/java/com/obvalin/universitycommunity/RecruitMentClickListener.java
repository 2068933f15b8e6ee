/*
 * Side-menu click handler that opens the recruitment screen from the BBS fragment, then dismisses
 * the fragment's right-hand popup if it is still showing at that point.
 */
package com.obvalin.universitycommunity;

import android.content.Intent;
import android.view.View;

final class RecruitMentClickListener implements View.OnClickListener {
	
	final private CampusBBSFragment	fragment;

	RecruitMentClickListener(CampusBBSFragment campusBBSFragment) {
		fragment = campusBBSFragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(),
				RecruitMentActivity.class);
		fragment.startActivity(intent);

		if (fragment.rightPopup.isShowing()) {
			fragment.rightPopup.dismiss();
		}
	}
}
