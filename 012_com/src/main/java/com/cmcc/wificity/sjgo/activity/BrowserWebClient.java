/*
 * Keeps the browser screen's progress bar and back and forward buttons in step with page loads. It
 * also intercepts URLs that report an order return or ask to open a goods detail screen in the
 * app.
 */
package com.cmcc.wificity.sjgo.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cmcc.wificity.sjgo.AppState;

public final class BrowserWebClient extends WebViewClient{

	public BrowserWebClient(SJGOBrowserWapActivity sjgobrowserwapactivity){
		super();
		this.activity = sjgobrowserwapactivity;
	}
	public final void onPageFinished(WebView webview, String s){
		super.onPageFinished(webview, s);
		// 8 is View.GONE; onPageStarted shows the bar again with 0, View.VISIBLE.
		this.activity.progressBar.setVisibility(8);
		// Button states are recomputed after every finished page from the WebView's own history.
		if(!webview.canGoBack()){
			this.activity.backButton.setEnabled(false);
		}else{
			this.activity.backButton.setEnabled(true);
		}
		if(!webview.canGoForward()){
			this.activity.forwardButton.setEnabled(false);
		}else{
			this.activity.forwardButton.setEnabled(true);
		}
	}
	public final void onPageStarted(WebView webview, String s, Bitmap bitmap){
		super.onPageStarted(webview, s, bitmap);
		this.activity.progressBar.setVisibility(0);
	}
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning true tells the WebView not to load the URL itself.
		boolean result = true;

		if(url != null && url.contains("/ModernTaoPlugIn/third/orderReturn?orderId=")){
			AppState.orderReturned = true;
			activity.orderIdReturned();
		}else if(url != null && url.contains("/ModernTaoPlugIn/third/modenTaoIn")){
			activity.orderIdReturned();
		}else if (url.contains("openappcqcmobile")){
			// 启动客户端对应页面
			String sTag = "GOODSID=";
			String eTag = "&GOODSEXTID=";
			String haystack = url;
			int sTagPos = haystack.indexOf( sTag );
			int eTagPos = haystack.indexOf( eTag );
			// Gives up, still consuming the URL, when GOODSID= is absent or &GOODSEXTID= is
			// missing or starts before the id text ends.
			if (sTagPos < 0 || eTagPos < sTagPos + sTag.length()) {
				return result;
			}

			int endPos = haystack.length();
			// For "...GOODSID=12&GOODSEXTID=34" this gives goodsId "12" and goodsExtId "34", which
			// is everything after the second tag.
			String goodsId = haystack.substring( sTagPos + sTag.length(), eTagPos );
			String goodsExtId = haystack.substring( eTagPos + eTag.length(), endPos );

			Intent intent = new Intent(activity.getActivity(), GoodsDetailActivity.class);
			intent.putExtra("GOODSID", goodsId);
			intent.putExtra("GOODSEXTID", goodsExtId);
			com.pelvirex.plugin.ProxyActivity.getRemoteActivity2(activity.getActivity()).startActivity(intent);
			return result;
		}
		result = super.shouldOverrideUrlLoading(view, url);
		return result;
	}
	final SJGOBrowserWapActivity activity;
}
