/*
 * Opens HistoryActivity from the pay screen. The pay screen stays on the back stack, so leaving
 * history returns to it.
 */
package com.calnolor.account;

import android.content.Intent;
import android.view.View;

final class OpenHistoryListener implements View.OnClickListener {
	final PayActivity payActivity;

	OpenHistoryListener(PayActivity activity) {
		this.payActivity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(this.payActivity, HistoryActivity.class);
		this.payActivity.startActivity(intent);
	}
}
