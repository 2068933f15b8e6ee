/*
 * Keeps link navigation inside the insurance WebView. Each URL a page tries to open is loaded into
 * the same view, and returning true stops the system from handling it.
 */
package com.calnolor.account;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class InsuranceWebViewClient extends WebViewClient {
	final InsuranceActivity insuranceActivity;

	InsuranceWebViewClient(InsuranceActivity activity) {
		this.insuranceActivity = activity;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView webView, String url)

	{
		webView.loadUrl(url);
		return true;
	}
}
