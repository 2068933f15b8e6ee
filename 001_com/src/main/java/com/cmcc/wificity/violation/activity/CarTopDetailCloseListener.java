/*
 * Dialog button listener that only dismisses the dialog it is attached to; it stores the owning
 * activity but never reads it.
 */
package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;

final class CarTopDetailCloseListener implements DialogInterface.OnClickListener {

	final CarTopDetailActivity activity;
	CarTopDetailCloseListener(CarTopDetailActivity carTopDetailActivity) {
		activity = carTopDetailActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
