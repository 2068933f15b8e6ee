/*
 * Dismiss-only dialog button for CarTopDetailActivity. The stored activity is not used, so a click
 * changes no state.
 */
package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;

final class CarTopDetailDismissListener implements DialogInterface.OnClickListener {

	final CarTopDetailActivity activity;

	CarTopDetailDismissListener(CarTopDetailActivity carTopDetailActivity) {
		this.activity = carTopDetailActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
