/*
 * Dialog button listener that only dismisses its own dialog; the stored activity reference is kept
 * but never read here.
 */
package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;

final class CarTopDetailDismissListener2 implements DialogInterface.OnClickListener {

	final CarTopDetailActivity activity;
	CarTopDetailDismissListener2(CarTopDetailActivity carTopDetailActivity) {
		activity = carTopDetailActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
