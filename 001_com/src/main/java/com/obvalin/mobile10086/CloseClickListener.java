/*
 * Click handler that finishes the given MainActivity, closing the browser screen.
 */
package com.obvalin.mobile10086;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {

	CloseClickListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	final MainActivity activity;

	@Override
	public void onClick(View paramView) {
		activity.finish();
	}
}
