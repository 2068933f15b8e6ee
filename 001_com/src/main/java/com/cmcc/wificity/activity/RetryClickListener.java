/*
 * Dialog button handler that asks the launcher activity to reload; it does not dismiss the dialog.
 */
package com.cmcc.wificity.activity;

import android.content.DialogInterface;

final class RetryClickListener implements android.content.DialogInterface.OnClickListener {
	RetryClickListener(WicityLauncherActivity launcherActivity) {
		activity = launcherActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.reload();
	}

	final WicityLauncherActivity activity;
}
