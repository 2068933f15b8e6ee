/*
 * Runs on the handler's looper and reloads the main screen's data only for messages whose what is
 * 1; all other messages are dropped.
 */
package com.cmcc.wificity.parking;

import android.os.Handler;
import android.os.Message;

final class ParkingMainHandler extends Handler {
	final ParkingMainActivity activity;

	ParkingMainHandler(ParkingMainActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		if (msg.what == 1) {
			ParkingMainActivity.refreshData(this.activity);
		}

	}
}
