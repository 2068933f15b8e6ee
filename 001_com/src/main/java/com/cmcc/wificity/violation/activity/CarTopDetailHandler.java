/*
 * Handler that opens the forum through CarTopDetailActivity.openForum when a message with what 0
 * arrives. Other message codes are ignored.
 */
package com.cmcc.wificity.violation.activity;

import android.os.Handler;
import android.os.Message;

final class CarTopDetailHandler extends Handler {

	final CarTopDetailActivity activity;

	CarTopDetailHandler(CarTopDetailActivity carTopDetailActivity) {
		this.activity = carTopDetailActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 0) {
			CarTopDetailActivity.openForum(this.activity);
		}
	}

}
