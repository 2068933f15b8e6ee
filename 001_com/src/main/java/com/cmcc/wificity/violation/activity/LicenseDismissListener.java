/*
 * Dialog button listener owned by the licence add activity that only dismisses its dialog; the
 * activity reference goes unused here.
 */
package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;

final class LicenseDismissListener implements DialogInterface.OnClickListener {
	final LicenseAddActivity activity;
	LicenseDismissListener(LicenseAddActivity licenseAddActivity) {
		activity = licenseAddActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog , int which) {
		dialog.dismiss();
	}
}
