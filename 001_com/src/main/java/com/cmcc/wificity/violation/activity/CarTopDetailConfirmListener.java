/*
 * Confirm button of a CarTopDetailActivity dialog. The dialog is closed first, and then the static
 * sendPost helper runs for that activity.
 */
package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;

final class CarTopDetailConfirmListener implements DialogInterface.OnClickListener {

	final CarTopDetailActivity activity;

	CarTopDetailConfirmListener(CarTopDetailActivity carTopDetailActivity) {
		this.activity = carTopDetailActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		CarTopDetailActivity.sendPost(this.activity);
	}

}
