/*
 * Retries the column load when a dialog button is pressed by restarting the activity's existing
 * columnLoader.
 */
package com.cmcc.wificity.activity;

import android.content.DialogInterface;

final class ConfirmRetryListener implements DialogInterface.OnClickListener {
	final HomeCategoryActivityBase activity;
	
	ConfirmRetryListener(HomeCategoryActivityBase _a) {
		this.activity = _a;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.columnLoader.startManager();
	}
}
