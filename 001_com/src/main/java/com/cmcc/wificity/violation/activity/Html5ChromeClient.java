/*
 * Chrome client for the HTML5 activity's web view that sends new-window requests back into the
 * activity's own web view and passes geolocation prompts to a shared helper before the default
 * handling. onCreateWindow reads the hit-test extra. If a URL is present, it loads that URL
 * directly. Otherwise it hands the caller a temporary WebView whose first navigation is redirected
 * into the main view.
 */
package com.cmcc.wificity.violation.activity;

import android.graphics.Bitmap;
import android.os.Message;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class Html5ChromeClient extends WebChromeClient {
    final Html5Activity  activity;
 
    Html5ChromeClient(Html5Activity activity){
  	  this.activity = activity;
    }
    
	@Override
	public boolean onCreateWindow(WebView view , boolean isDialog , boolean isUserGesture , Message resultMsg) {
		// Load the target of a new-window request in the activity's own web view
		WebView.HitTestResult result = view.getHitTestResult();
		String data = result.getExtra();
		// With no URL from the hit test, the target is only known once the temporary view tries to
		// load it, so that load is intercepted.
		if (data == null) {
			WebView target = new WebView(view.getContext());
			target.setWebViewClient(new WebViewClient() {
				@Override
				public boolean shouldOverrideUrlLoading(WebView v , String url) {
					activity.webView.loadUrl(url);
					return true;
				}
			});
			((WebView.WebViewTransport) resultMsg.obj).setWebView(target);
			resultMsg.sendToTarget();
			return true;
		}
		activity.webView.loadUrl(data);
		return true;
	}

	@Override
	public void onGeolocationPermissionsHidePrompt() {
		super.onGeolocationPermissionsHidePrompt();
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin , GeolocationPermissions.Callback callback) {
		// The shared helper is called before the superclass handler runs.
		ViolationBaseNewTitleWapActivity.askLocation(activity , origin , callback);
		super.onGeolocationPermissionsShowPrompt(origin , callback);
	}

	@Override
	public void onReceivedIcon(WebView view , Bitmap pic) {
		super.onReceivedIcon(view , pic);
	}
}
