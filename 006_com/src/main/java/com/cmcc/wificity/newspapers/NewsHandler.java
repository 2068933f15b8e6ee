package com.cmcc.wificity.newspapers;

import android.os.Handler;
import android.os.Message;

/** Shows the seconds left on the splash ad and opens the main screen at zero. */
final class NewsHandler extends Handler {
	private final NewspapersMainActivity activity;

	NewsHandler(NewspapersMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what > 0) {
			activity.adTitleView.setText(msg.what + "");
		} else if (activity.timer != null) {
			activity.timer.cancel();
			activity.timer = null;
			activity.openMainAndLoadAd();
		}
	}
}
