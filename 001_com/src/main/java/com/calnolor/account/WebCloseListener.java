/*
 * Closes the pay web screen by finishing PayWebActivity when the attached view is clicked.
 */
package com.calnolor.account;

import android.view.View;

final class WebCloseListener implements View.OnClickListener {
	final PayWebActivity payWebActivity;

	WebCloseListener(PayWebActivity activity) {
		this.payWebActivity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.payWebActivity.finish();
	}
}
