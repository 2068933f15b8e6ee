/*
 * Opens the user centre from the settings screen when its option view is clicked.
 */
package com.cmcc.wificity.activity;

import android.view.View;

final class OptionClickListener implements View.OnClickListener {
	final HomeSetActivity	activity;

	OptionClickListener( HomeSetActivity homeSetActivity ) {
		activity = homeSetActivity;
	}

	@Override
	public final void onClick( View v ) {
		activity.openUserCenter();
	}
}
