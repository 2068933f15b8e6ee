/*
 * Dialog button that closes the dialog and then finishes CarListDetailsActivity, so the user
 * leaves that screen.
 */
package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;

final class CarListFinishListener implements DialogInterface.OnClickListener {

	final CarListDetailsActivity activity;

	CarListFinishListener(CarListDetailsActivity carListDetailsActivity) {
		this.activity = carListDetailsActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		this.activity.finish();
	}

}
