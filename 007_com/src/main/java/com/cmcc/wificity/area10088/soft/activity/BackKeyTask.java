package com.cmcc.wificity.area10088.soft.activity;

/** The back key: a step back in the page history (out of the screen on the web chat's home). */
final class BackKeyTask implements Runnable {
	private final BrowserWapActivity activity;

	BackKeyTask(BrowserWapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.goBackOrFinish();
	}
}
