/*
 * Return button of the dialog shown when the check request fails. It only closes the dialog, so
 * keepViolation is not called.
 */
package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;

final class ReturnModifyDismissListener implements DialogInterface.OnClickListener {

	final CarCheckLoadListener parent;

	ReturnModifyDismissListener(CarCheckLoadListener carCheckLoadListener) {
		this.parent = carCheckLoadListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
