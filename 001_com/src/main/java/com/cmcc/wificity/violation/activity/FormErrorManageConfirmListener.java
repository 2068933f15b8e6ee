/*
 * Confirm button of the dialog shown when the check returns "-2". It closes the dialog and then
 * saves anyway through keepViolation on the check listener's activity.
 */
package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;

final class FormErrorManageConfirmListener implements DialogInterface.OnClickListener {

	final CarCheckLoadListener parent;

	FormErrorManageConfirmListener(CarCheckLoadListener carCheckLoadListener) {
		this.parent = carCheckLoadListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		this.parent.activity.keepViolation();
	}

}
