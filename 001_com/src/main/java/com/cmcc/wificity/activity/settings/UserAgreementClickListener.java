package com.cmcc.wificity.activity.settings;

import android.view.View;

import com.cmcc.wificity.R;

/** The underlined agreement link of the about screen: shows the user agreement. */
final class UserAgreementClickListener implements View.OnClickListener {

	final AboutActivity activity;

	UserAgreementClickListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AboutActivity.showAgreementDialog(activity, activity.getString(R.string.user_agreement));
	}
}
