/*
 * OK button of the bad vehicle data dialog shown on a "-2" add result. It only closes the dialog
 * and saves nothing.
 */
package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;

final class InputErrorDismissListener implements DialogInterface.OnClickListener {

	final AddCarLoadListener parent;

	InputErrorDismissListener(AddCarLoadListener addCarLoadListener) {
		this.parent = addCarLoadListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
