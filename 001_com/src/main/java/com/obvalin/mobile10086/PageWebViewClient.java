/*
 * Keeps MainActivity's toolbar in step with the WebView. When a page starts, it shows the progress
 * bar and sets the previous and next buttons from the history, and it sets the buttons again when
 * the page finishes. Every link is loaded into the same WebView; ProgressChromeClient hides the
 * bar.
 */
package com.obvalin.mobile10086;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class PageWebViewClient extends WebViewClient {

	/**
	 * 当当前页面开始载入时，调用此方法
	 */
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		activity.progressBar.setVisibility(View.VISIBLE);
		// The history may not include the new page yet at this point, which is why the buttons are
		// set again in onPageFinished.
		if (view.canGoBack()) {
			activity.prevButton.setEnabled(true);
		} else {
			activity.prevButton.setEnabled(false);
		}

		if (view.canGoForward()) {
			activity.nextButton.setEnabled(true);
		} else {
			activity.nextButton.setEnabled(false);
		}
	}

	/**
	 * 当页面加载完成时，调用此方法
	 */
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);

		if (view.canGoBack()) {
			activity.prevButton.setEnabled(true);
		} else {
			activity.prevButton.setEnabled(false);
		}

		if (view.canGoForward()) {
			activity.nextButton.setEnabled(true);
		} else {
			activity.nextButton.setEnabled(false);
		}
	}

	/**
	 * 当要覆盖url点击跳转时此方法
	 * 
	 */
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loading here and returning true keeps every link inside this WebView instead of handing
		// it to another app.
		view.loadUrl(url);
		return true;
	}

	PageWebViewClient(MainActivity activ) {
		super();
		activity = activ;
	}

	final MainActivity activity;

}
