/*
 * Dismisses the pay page's progress dialog when a page finishes loading, and loads every link in
 * the same WebView. progressDialog must already be set when the first page finishes, because it is
 * dismissed without a null check.
 */
package com.calnolor.account;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class PayWebViewClient extends WebViewClient {
	final PayWebActivity payWebActivity;

	PayWebViewClient(PayWebActivity activity) {
		this.payWebActivity = activity;
	}

	@Override
	public final void onPageFinished(WebView webView, String url) {
		this.payWebActivity.progressDialog.dismiss();
		super.onPageFinished(webView, url);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
		webView.loadUrl(url);
		return true;
	}
}
