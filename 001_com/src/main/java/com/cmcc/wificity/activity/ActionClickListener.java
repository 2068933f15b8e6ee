/*
 * Forwards every click on the view it is attached to into HomeSetActivity's back-key handling.
 */
package com.cmcc.wificity.activity;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {
	final HomeSetActivity	activity;

	ActionClickListener( HomeSetActivity homeSetActivity ) {
		activity = homeSetActivity;
	}

	@Override
	public final void onClick( View v ) {
		activity.onBackKeyPressed();
	}
}
