/*
 * Ties a web view's page loads to the loading indicator of SmallShowGoodsGridActivity, showing it
 * when a page starts and hiding it when one finishes. Every link the page follows is routed to the
 * activity's handleJumpUrl.
 */
package com.cmcc.wificity.sjgo.goods;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cmcc.wificity.sjgo.utils.LoadingUtil;

public final class SmallShowWebViewClient extends WebViewClient {
	final SmallShowGoodsGridActivity smallShowGoodsActivity;
	
	public SmallShowWebViewClient(SmallShowGoodsGridActivity smallShowGoodsActivity) {
		super();
		this.smallShowGoodsActivity = smallShowGoodsActivity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		LoadingUtil.dismiss();
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		LoadingUtil.show(smallShowGoodsActivity.getActivity());
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		smallShowGoodsActivity.handleJumpUrl(url);
		// Returning true stops the web view from loading the URL itself, so navigation goes only
		// through handleJumpUrl.
		return true;
	}

}
