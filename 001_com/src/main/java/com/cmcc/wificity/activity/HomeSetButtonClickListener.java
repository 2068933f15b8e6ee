/*
 * Opens the user center through HomeSetActivity.openUserCenter on any click, whichever view was
 * clicked.
 */
package com.cmcc.wificity.activity;

import android.view.View;

final class HomeSetButtonClickListener implements View.OnClickListener {
	final HomeSetActivity activity;

	HomeSetButtonClickListener(HomeSetActivity homesetactivity) {
		activity = homesetactivity;
	}

	public final void onClick(View view) {
		activity.openUserCenter();
	}
}
