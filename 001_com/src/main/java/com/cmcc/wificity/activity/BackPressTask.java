package com.cmcc.wificity.activity;

/** Leaves the web screen when back does not walk the page history. */
final class BackPressTask implements Runnable {
	final BackButtonClickListener listener;

	BackPressTask(BackButtonClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		listener.activity.finish();
	}
}
