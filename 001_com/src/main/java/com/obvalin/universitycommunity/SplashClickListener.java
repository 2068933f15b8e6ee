/*
 * Side-menu click handler that starts SplashActivity from the BBS fragment's activity. It then
 * dismisses the right-hand popup only when that popup is currently showing.
 */
package com.obvalin.universitycommunity;

import android.content.Intent;
import android.view.View;

final class SplashClickListener implements View.OnClickListener {
	private final CampusBBSFragment	fragment;

	SplashClickListener(CampusBBSFragment campusBBSFragment) {
		fragment = campusBBSFragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(),
				SplashActivity.class);
		fragment.startActivity(intent);

		if (fragment.rightPopup.isShowing()) {
			fragment.rightPopup.dismiss();
		}
	}
}
