/*
 * Calls the base activity's reload when any dialog button is pressed, whatever its which value.
 */
package com.cmcc.wificity.activity;

import android.content.DialogInterface;

final class ReloadDialogListener implements DialogInterface.OnClickListener {

	final HomeCategoryActivityBase activity;
	
	ReloadDialogListener(HomeCategoryActivityBase _a) {
		this.activity = _a;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.reload();
	}

}
