/*
 * Redraws the base activity's collect grid in mode 0 whenever the registered broadcast arrives,
 * ignoring the intent's contents.
 */
package com.cmcc.wificity.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

	// 接收到刷新的广播
final class RefreshReceiver extends BroadcastReceiver {
	final HomeCategoryActivityBase activity;

	RefreshReceiver(HomeCategoryActivityBase _a) {
		this.activity = _a;
	}

	@Override
	public final void onReceive(Context context,
			Intent intent) {
		activity.refreshGrid(0);
	}
}
