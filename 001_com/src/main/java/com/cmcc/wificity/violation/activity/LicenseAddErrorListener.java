/*
 * Dialog button listener for a licence add error dialog; it only dismisses the dialog, and the
 * stored load listener is never read.
 */
package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;

final class LicenseAddErrorListener implements DialogInterface.OnClickListener {
	final LicenseAddLoadListener owner;
	LicenseAddErrorListener(LicenseAddLoadListener licenseAddLoadListener) {
		owner = licenseAddLoadListener;
	}

	@Override
	public final void onClick(DialogInterface dialog , int which) {
		dialog.dismiss();
	}
}
