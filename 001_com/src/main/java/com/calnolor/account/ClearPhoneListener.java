/*
 * Clears the phone number field on the pay screen when its clear control is clicked.
 */
package com.calnolor.account;

import android.view.View;

final class ClearPhoneListener implements View.OnClickListener {
	final PayActivity payActivity;

	ClearPhoneListener(PayActivity activity) {
		this.payActivity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.payActivity.phoneInput.setText("");
	}
}
