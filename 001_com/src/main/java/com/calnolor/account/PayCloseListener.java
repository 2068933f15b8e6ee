/*
 * Closes the pay screen by finishing PayActivity when the attached view is clicked.
 */
package com.calnolor.account;

import android.view.View;

final class PayCloseListener implements View.OnClickListener {
	final PayActivity payActivity;

	PayCloseListener(PayActivity activity) {
		this.payActivity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.payActivity.finish();
	}
}
