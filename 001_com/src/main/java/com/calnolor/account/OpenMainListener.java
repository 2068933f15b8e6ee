/*
 * Starts the activity named by a fixed class name when the view is clicked. setClassName with a
 * Context takes its package name from that context. If the start fails, the exception is printed
 * and nothing else happens.
 */
package com.calnolor.account;

import android.content.Intent;
import android.view.View;

final class OpenMainListener implements View.OnClickListener {
	final PhoneDetailActivity phoneDetailActivity;

	OpenMainListener(PhoneDetailActivity activity) {
		this.phoneDetailActivity = activity;
	}

	@Override
	public final void onClick(View view) {
		try {
			Intent intent = new Intent();
			intent.setClassName(this.phoneDetailActivity.getApplicationContext(),
					"com.obvalin.mobile10086.MainActivity");
			this.phoneDetailActivity.startActivity(intent);
			return;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
