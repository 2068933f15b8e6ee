/*
 * Opens RecruitMentActivity from the fragment, then closes the fragment's right popup if it is
 * showing, so the menu is not left open after the new screen starts.
 */
package com.obvalin.universitycommunity;

import android.content.Intent;
import android.view.View;

final class RecruitMentClickListener2 implements
View.OnClickListener {
	final CampusBBSFragment fragment;

	RecruitMentClickListener2(CampusBBSFragment campusbbsfragment) {
		this.fragment = campusbbsfragment;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(fragment.getActivity(), RecruitMentActivity.class);

		fragment.startActivity(intent);
		if (fragment.rightPopup.isShowing()) {
			fragment.rightPopup.dismiss();
		}
	}
}
