/*
 * Forwards WebView loading progress, 0 to 100, to the browser activity's progress bar before the
 * default WebChromeClient handling runs.
 */
package com.cmcc.wificity.sjgo.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class BrowserChromeClient extends WebChromeClient{
	public BrowserChromeClient(SJGOBrowserWapActivity sjgobrowserwapactivity){
		activity = sjgobrowserwapactivity;
	}
	public final void onProgressChanged(WebView webview, int i){
		activity.progressBar.setProgress(i);
		super.onProgressChanged(webview, i);
	}

	final SJGOBrowserWapActivity activity;
}
