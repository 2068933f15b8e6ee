/*
 * Return button of the "-2" check dialog. It only closes the dialog, so the entered data stays
 * unsaved.
 */
package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;

final class FormErrorReturnListener implements DialogInterface.OnClickListener {

	final CarCheckLoadListener parent;

	FormErrorReturnListener(CarCheckLoadListener carCheckLoadListener) {
		this.parent = carCheckLoadListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
