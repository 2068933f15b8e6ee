/*
 * Dialog button handler that only closes the dialog it belongs to. The activity reference it
 * stores is never read here.
 */
package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;

final class CarAddDismissListener implements android.content.DialogInterface.OnClickListener {
	final CarAddActivity activity;
	CarAddDismissListener(CarAddActivity carAddActivity) {
		this.activity = carAddActivity;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		paramDialogInterface.dismiss();
	}

}
