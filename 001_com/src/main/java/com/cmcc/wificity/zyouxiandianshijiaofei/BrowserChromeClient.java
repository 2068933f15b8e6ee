/*
 * Chrome client bound to a browser activity; its progress callback only delegates to the default
 * WebChromeClient and never uses the stored activity.
 */
package com.cmcc.wificity.zyouxiandianshijiaofei;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class BrowserChromeClient extends WebChromeClient {
	final BrowserActivity activity;
	
	BrowserChromeClient(BrowserActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
	}
}
