/*
 * Forwards any click on the view it is attached to into GuestAreaActivity.callHotline, passing the
 * activity given at construction.
 */
package com.cmcc.wificity.activity.userinfo;

import android.view.View;

final class GuestAreaClickListener implements View.OnClickListener {
	
	final GuestAreaActivity activity;

	GuestAreaClickListener(GuestAreaActivity guestAreaActivity) {
		activity = guestAreaActivity;
	}

	@Override
	public final void onClick(View view) {
		GuestAreaActivity.callHotline(activity);
	}
}
