/*
 * Holds a BigShowGoodsListActivity but never reads it; onProgressChanged only passes the progress
 * on to the default WebChromeClient handling.
 */
package com.cmcc.wificity.sjgo.goods;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class BigShowChromeClient extends WebChromeClient {

	final BigShowGoodsListActivity activity;

	public BigShowChromeClient(BigShowGoodsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onProgressChanged(WebView webView, int progress) {
		super.onProgressChanged(webView, progress);
	}
}
