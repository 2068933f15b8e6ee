package com.cmcc.wificity.activity.settings;

import android.view.View;

/** The submit button of the user-name screen. */
final class UsernameSubmitClickListener implements View.OnClickListener {
	final BindUsernameActivity activity;

	UsernameSubmitClickListener(BindUsernameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		BindUsernameActivity.submitUsername(activity);
	}
}
