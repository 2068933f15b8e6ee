/*
 * Dialog button handler that closes its dialog and does nothing else.
 */
package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
	final CarListDetailsHost owner;

	DismissDialogListener(CarListDetailsHost host) {
		owner = host;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
