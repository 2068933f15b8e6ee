package com.cmcc.wificity.zactivityarea;

import android.content.DialogInterface;

import com.cmcc.wificity.zactivityarea.bean.ActivityDetailBean;

/** Confirm of the "edit your sign-up" prompt: opens the sign-up page in edit mode. */
final class ModifySignupListener implements DialogInterface.OnClickListener {
	final AADetailActivity activity;
	private final ActivityDetailBean data;

	ModifySignupListener(AADetailActivity activity, ActivityDetailBean data) {
		this.activity = activity;
		this.data = data;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// For an existing sign-up (flag 4) signupItem names the user's entry.
		this.activity.openSignupPage(2, this.data.getSignupItem());
	}
}
