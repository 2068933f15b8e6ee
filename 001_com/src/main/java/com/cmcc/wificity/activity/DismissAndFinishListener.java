/*
 * Dialog button handler that dismisses the dialog and then finishes the launcher activity, closing
 * it.
 */
package com.cmcc.wificity.activity;

import android.content.DialogInterface;

final class DismissAndFinishListener implements DialogInterface.OnClickListener {
	DismissAndFinishListener(WicityLauncherActivity launcherActivity) {
		this.activity = launcherActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}

	final WicityLauncherActivity activity;
}
