package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;

/** Closes the "wrong licence data" prompt of a licence being added. */
final class LicenseInputErrorListener implements DialogInterface.OnClickListener {
	final LicenseAddResultListener owner;

	LicenseInputErrorListener(LicenseAddResultListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
