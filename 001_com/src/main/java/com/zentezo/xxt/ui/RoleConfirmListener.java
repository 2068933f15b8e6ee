package com.zentezo.xxt.ui;

import android.content.DialogInterface;

/**
 * Goes on with the chosen role: its user id and ticket load the user info (message 8).
 */
final class RoleConfirmListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	RoleConfirmListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		MainActivity.userId = activity.selectedUserId;
		MainActivity.ticket = activity.selectedRole.ticket;
		MainActivity.progressDialog.show();
		MainActivity.sendHandlerMessage(activity, 8);
	}
}
