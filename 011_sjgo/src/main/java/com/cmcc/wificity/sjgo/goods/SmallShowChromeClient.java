/*
 * Web chrome client for SmallShowGoodsGridActivity. It keeps a reference to that activity, and its
 * progress callback only calls the base implementation, so progress changes have no effect of
 * their own.
 */
package com.cmcc.wificity.sjgo.goods;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class SmallShowChromeClient extends WebChromeClient {
	final SmallShowGoodsGridActivity smallShowGoodsActivity;
	
	public SmallShowChromeClient(SmallShowGoodsGridActivity smallShowGoodsActivity) {
		super();
		this.smallShowGoodsActivity = smallShowGoodsActivity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
	}
	
}
