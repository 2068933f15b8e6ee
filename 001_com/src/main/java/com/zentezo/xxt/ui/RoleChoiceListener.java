package com.zentezo.xxt.ui;

import android.content.DialogInterface;

/**
 * Keeps the role the user taps in the role dialog.
 */
final class RoleChoiceListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	RoleChoiceListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.selectedRole = activity.roleList.get(which);
		activity.selectedUserId = activity.selectedRole.userId;
	}
}
