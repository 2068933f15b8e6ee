/*
 * Opens the phone dialer prefilled with the cinema's number, stored on the activity, then
 * dismisses the given dialog.
 */
package com.cmcc.wificity.movie.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class DialPhoneListener implements android.view.View.OnClickListener {

	final CinemaDetailActivity activity;
	private final AlertDialog dialog;
	
	DialPhoneListener(CinemaDetailActivity activity, final AlertDialog dialog) {
		this.activity=activity;
		this.dialog=dialog;
	}

	@Override
	public final void onClick(View v) {
		// DIAL only fills in the number and the user still starts the call, so no call permission
		// is needed.
		activity.intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:"
				+ activity.cinemaPhone));
		Uri.parse(activity.cinemaPhone);
		activity.startActivity(activity.intent);
		dialog.dismiss();
	}

}
