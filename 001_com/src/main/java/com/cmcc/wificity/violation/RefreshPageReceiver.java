/*
 * Turns a RefreshPage broadcast into static refresh flags on ViolationMainActivity; this receiver
 * only ever sets flags to true and never clears them.
 */
package com.cmcc.wificity.violation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class RefreshPageReceiver extends BroadcastReceiver {

	final ViolationMainActivity activity;

	RefreshPageReceiver(ViolationMainActivity violationMainActivity) {
		activity = violationMainActivity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("RefreshPage".equals(intent.getAction())) {
			String type = intent.getStringExtra("type");
			// Type "1" marks both page-one flags, "2" both page-two flags; a missing or other type
			// changes nothing.
			if ("1".equals(type)) {
				ViolationMainActivity.IsRefreshPage1 = true;
				ViolationMainActivity.IsRefreshPage11 = true;
			} else if ("2".equals(type)) {
				ViolationMainActivity.IsRefreshPage2 = true;
				ViolationMainActivity.IsRefreshPage21 = true;
			}
		}
	}
}
