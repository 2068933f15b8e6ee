/*
 * Sends a click on the attached view down the same path as HomeSetActivity.onBackKeyPressed.
 */
package com.cmcc.wificity.activity;

import android.view.View;

final class HomeSetActionClickListener implements View.OnClickListener {
	final HomeSetActivity activity;

	HomeSetActionClickListener(HomeSetActivity homesetactivity) {
		activity = homesetactivity;
	}

	public final void onClick(View view) {
		activity.onBackKeyPressed();
	}
}
