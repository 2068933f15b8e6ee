/*
 * OK button of the five-plate limit dialog shown by CarManagerAddClickListener. It only closes the
 * dialog and leaves the car count unchanged.
 */
package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;

final class CarLimitDismissListener implements DialogInterface.OnClickListener {

	final CarManagerAddClickListener parent;

	CarLimitDismissListener(CarManagerAddClickListener carManagerAddClickListener) {
		this.parent = carManagerAddClickListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
