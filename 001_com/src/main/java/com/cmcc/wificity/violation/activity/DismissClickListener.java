/*
 * Dialog button handler for the car detail screen whose one action is to dismiss the dialog that
 * was clicked.
 */
package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
	final CarDetailActivity owner;

	DismissClickListener(CarDetailActivity carDetailActivity) {
		super();
		this.owner= carDetailActivity;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
