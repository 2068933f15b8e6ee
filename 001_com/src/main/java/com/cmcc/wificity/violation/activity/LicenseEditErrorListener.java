/*
 * Button listener for the licence edit error dialog that only dismisses it; the stored load
 * listener is kept but not read.
 */
package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;

final class LicenseEditErrorListener implements DialogInterface.OnClickListener {
	final LicenseEditLoadListener owner;
	LicenseEditErrorListener(LicenseEditLoadListener LicenseEditLoadListener) {
		owner = LicenseEditLoadListener;
	}

	@Override
	public final void onClick(DialogInterface dialog , int which) {
		dialog.dismiss();
	}
}
