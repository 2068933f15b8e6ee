/*
 * WebView client for a browser activity that keeps link navigation inside the same WebView, while
 * page start and finish only delegate to the defaults.
 */
package com.cmcc.wificity.zyouxiandianshijiaofei;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class BrowserWebViewClient extends WebViewClient {
	final BrowserActivity activity;
	
	BrowserWebViewClient(BrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}
	
	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
	}
	
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning true tells the WebView the host handled the URL, so the explicit loadUrl here
		// is what performs the navigation.
		view.loadUrl(url);
		return true;
	}
}
