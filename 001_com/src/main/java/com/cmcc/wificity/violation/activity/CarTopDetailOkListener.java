/*
 * Dialog confirm listener that first dismisses the dialog and then asks the owning activity to
 * reset its mode through resetMode.
 */
package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;

final class CarTopDetailOkListener implements DialogInterface.OnClickListener {

	final CarTopDetailActivity activity;
	CarTopDetailOkListener(CarTopDetailActivity dcarTopDetailActivity) {
		activity = dcarTopDetailActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int witch) {
		dialog.dismiss();
		
		activity.resetMode();
	}
	
}
