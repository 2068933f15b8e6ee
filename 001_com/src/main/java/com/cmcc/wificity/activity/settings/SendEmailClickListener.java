package com.cmcc.wificity.activity.settings;

import android.view.View;

/** The bind button of the e-mail screen. */
final class SendEmailClickListener implements View.OnClickListener {
	final BindEmailActivity activity;

	SendEmailClickListener(BindEmailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		BindEmailActivity.submitEmail(activity);
	}
}
