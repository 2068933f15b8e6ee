package com.cmcc.wificity.area10088.soft.activity;

/** The bar's back button: a step back in the page history (out of the screen on the web chat's home). */
final class GoBackTask implements Runnable {
	private final BrowserWapActivity activity;

	GoBackTask(BrowserWapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.goBackOrFinish();
	}
}
