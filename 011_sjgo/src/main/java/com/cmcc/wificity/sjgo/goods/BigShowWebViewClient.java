/*
 * Sends every link the page tries to follow to BigShowGoodsListActivity.handleJumpUrl instead of
 * letting the WebView load it. It also calls LoadingUtil.show when a page starts loading and
 * LoadingUtil.hide when it finishes.
 */
package com.cmcc.wificity.sjgo.goods;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cmcc.wificity.sjgo.utils.LoadingUtil;

public final class BigShowWebViewClient extends WebViewClient {

	final BigShowGoodsListActivity activity;

	public BigShowWebViewClient(BigShowGoodsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		activity.handleJumpUrl(url);
		// Returning true tells the WebView the URL was dealt with, so the page itself never
		// navigates.
		return true;
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		LoadingUtil.show(activity.getActivity());
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		LoadingUtil.hide();
	}
}
