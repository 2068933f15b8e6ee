package com.cmcc.wificity.area10088.soft.activity;

/** The bar's home button: back to the page the screen opened with. */
final class ReturnHomeTask implements Runnable {
	private final BrowserWapActivity activity;

	ReturnHomeTask(BrowserWapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.loadingFlag = true;
		activity.webView.loadUrl(activity.currentUrl);
	}
}
