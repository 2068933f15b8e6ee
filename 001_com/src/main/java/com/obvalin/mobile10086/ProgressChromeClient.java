/*
 * Mirrors the WebView's load progress on MainActivity's progress bar and hides the bar once
 * loading completes.
 */
package com.obvalin.mobile10086;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class ProgressChromeClient extends WebChromeClient {

	/**
	 * 当等待载入页面进度时，调用此方法
	 */
	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		activity.progressBar.setProgress(newProgress);
		// The bar hides only at exactly 100, and PageWebViewClient shows it again on the next page
		// start.
		if (newProgress == 100) {
			activity.progressBar.setVisibility(View.GONE);
		}
	}



	ProgressChromeClient(MainActivity mainActivity) {
		super();
		activity = mainActivity;
	}

	final MainActivity activity;

}
