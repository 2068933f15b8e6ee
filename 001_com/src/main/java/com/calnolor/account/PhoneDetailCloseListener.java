/*
 * Closes the phone detail screen by finishing PhoneDetailActivity when the attached view is
 * clicked.
 */
package com.calnolor.account;

import android.view.View;

final class PhoneDetailCloseListener implements View.OnClickListener {
	final PhoneDetailActivity phoneDetailActivity;

	PhoneDetailCloseListener(PhoneDetailActivity activity) {
		this.phoneDetailActivity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.phoneDetailActivity.finish();
	}
}
