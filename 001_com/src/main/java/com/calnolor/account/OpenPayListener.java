/*
 * Opens PayActivity from the phone detail screen with an explicit intent. The detail screen stays
 * on the back stack beneath it.
 */
package com.calnolor.account;

import android.content.Intent;
import android.view.View;

final class OpenPayListener implements View.OnClickListener {
	final PhoneDetailActivity phoneDetailActivity;

	OpenPayListener(PhoneDetailActivity activity) {
		this.phoneDetailActivity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(this.phoneDetailActivity, PayActivity.class);
		this.phoneDetailActivity.startActivity(intent);
	}
}
