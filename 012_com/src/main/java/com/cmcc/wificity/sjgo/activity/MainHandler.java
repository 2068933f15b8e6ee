package com.cmcc.wificity.sjgo.activity;

import android.os.Handler;
import android.os.Message;

/** Told by the cart observer that the cart changed: the cart tab's badge is counted again. */
final class MainHandler extends Handler {

	final MainActivity activity;

	MainHandler(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.tabHost != null) {
			activity.updateBadge(activity.tabHost.getTabWidget().getChildTabViewAt(3));
		}
	}
}
