package com.cmcc.wificity.area10088.soft.activity;

/** After the screen is gone: stops and frees its web view. */
final class DelayedStopTask implements Runnable {
	private final BrowserWapActivity activity;

	DelayedStopTask(BrowserWapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.webView.stopLoading();
		activity.webView.destroy();
	}
}
