/*
 * Confirm button of a CarListDetailsActivity dialog. It closes the dialog before calling goLogin
 * on the activity.
 */
package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;

final class CarListDialogConfirmListener implements DialogInterface.OnClickListener {

	final CarListDetailsActivity activity;

	CarListDialogConfirmListener(CarListDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		this.activity.goLogin();
	}

}
