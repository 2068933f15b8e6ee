package com.cmcc.wificity.activity.settings;

import android.view.View;

/** Asks for the SMS code of the number typed. */
final class ValidationClickListener implements View.OnClickListener {
	final BindMobileActivity activity;

	ValidationClickListener(BindMobileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		BindMobileActivity.sendValidationCode(activity);
	}
}
