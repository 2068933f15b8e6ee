package com.cmcc.wificity.activity.settings;

import android.view.View;

/** Binds the number with the code typed. */
final class BindMobileClickListener implements View.OnClickListener {
	final BindMobileActivity activity;

	BindMobileClickListener(BindMobileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		BindMobileActivity.bindMobile(activity);
	}
}
