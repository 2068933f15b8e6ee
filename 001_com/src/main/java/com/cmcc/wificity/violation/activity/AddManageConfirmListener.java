/*
 * Confirm button of the dialog CarCheckLoadListener shows when the check request fails. It closes
 * the dialog and then saves through the parent's activity with keepViolation.
 */
package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;

final class AddManageConfirmListener implements DialogInterface.OnClickListener {

	final CarCheckLoadListener parent;

	AddManageConfirmListener(CarCheckLoadListener carCheckLoadListener) {
		this.parent = carCheckLoadListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		this.parent.activity.keepViolation();
	}

}
