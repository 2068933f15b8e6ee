package com.cmcc.wificity.zactivityarea;

import android.view.View;

/** The detail screen's sign-up button: checks login and asks the server for the sign-up state. */
final class SignupClickListener implements View.OnClickListener {
	final AADetailActivity activity;

	SignupClickListener(AADetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.checkLoginAndLoad();
	}
}
