/*
 * Login button handler for the pay-fine dialog: it closes the dialog, then starts the login screen
 * for a result with request code 415 on the host activity.
 */
package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.cmcc.wificity.activity.WicityValidationLoginActivity;

final class LoginDialogListener implements DialogInterface.OnClickListener {
	final CarListDetailsHost owner;

	LoginDialogListener(CarListDetailsHost host) {
		owner = host;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		final Intent it = new Intent(owner.activity, WicityValidationLoginActivity.class);
		owner.activity.startActivityForResult(it, 415);
	}
}
