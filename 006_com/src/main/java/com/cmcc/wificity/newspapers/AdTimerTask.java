package com.cmcc.wificity.newspapers;

import java.util.TimerTask;

/** Counts the splash ad's seconds down; at zero the main screen opens. */
final class AdTimerTask extends TimerTask {
	private final NewspapersMainActivity activity;

	AdTimerTask(NewspapersMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.retryCount--;
		activity.handler.sendEmptyMessage(activity.retryCount);
	}
}
