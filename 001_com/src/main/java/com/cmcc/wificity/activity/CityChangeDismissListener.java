/*
 * Dialog button handler that first dismisses the dialog and then has the launcher switch to the
 * fixed city code 440100.
 */
package com.cmcc.wificity.activity;

import android.content.DialogInterface;

final class CityChangeDismissListener implements DialogInterface.OnClickListener {
	CityChangeDismissListener(WicityLauncherActivity launcherActivity) {
		this.activity = launcherActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.switchCity("440100");
	}

	final WicityLauncherActivity activity;
}
