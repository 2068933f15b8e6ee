/*
 * Dialog button handler that only cancels its dialog, which also fires any cancel listener set on
 * that dialog.
 */
package com.cmcc.wificity.activity;

import android.content.DialogInterface;

final class CancelDialogListener implements android.content.DialogInterface.OnClickListener {
	CancelDialogListener(HomeCategoryActivityBase launcherActivity) {
		activity = launcherActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
	
	final HomeCategoryActivityBase activity;
}
