/*
 * Refreshes HomeSetActivity's login state on every broadcast it receives. The intent's action and
 * extras are never inspected, so the filter it is registered with decides when it runs.
 */
package com.cmcc.wificity.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class HomeSetBroadcastReceiver extends BroadcastReceiver {
	final HomeSetActivity activity;

	HomeSetBroadcastReceiver(HomeSetActivity homesetactivity) {
		activity = homesetactivity;
	}

	public final void onReceive(Context context, Intent intent) {
		activity.refreshLoginState();
	}
}
