/*
 * Calls the phone number picked from a dialog list, using the clicked item's index into the number
 * array it was built with.
 */
package com.obvalin.wifipre;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class CallPhoneDialogListener implements DialogInterface.OnClickListener {

	final CouponDetailActivity activity;
	private final String[] phones;

	CallPhoneDialogListener(CouponDetailActivity activity, String[] phones) {
		this.activity = activity;
		this.phones = phones;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// ACTION_CALL dials at once rather than opening the dialer.
		Intent intent = new Intent("android.intent.action.CALL",
				Uri.parse("tel:" + phones[which]));
		activity.startActivity(intent);
	}

}
