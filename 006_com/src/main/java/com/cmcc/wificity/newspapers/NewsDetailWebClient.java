package com.cmcc.wificity.newspapers;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Links inside the story open in the same page. */
final class NewsDetailWebClient extends WebViewClient {
	private final NewCqNewsDetailActivity activity;

	NewsDetailWebClient(NewCqNewsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
