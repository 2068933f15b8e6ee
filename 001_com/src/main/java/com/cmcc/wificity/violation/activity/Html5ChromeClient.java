package com.cmcc.wificity.violation.activity;

import android.graphics.Bitmap;
import android.os.Message;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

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
		activity.webView.loadUrl(data);
		return true;
	}

	@Override
	public void onGeolocationPermissionsHidePrompt() {
		super.onGeolocationPermissionsHidePrompt();
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin , GeolocationPermissions.Callback callback) {
		callback.invoke(origin , true , false);
		super.onGeolocationPermissionsShowPrompt(origin , callback);
	}

	@Override
	public void onReceivedIcon(WebView view , Bitmap pic) {
		super.onReceivedIcon(view , pic);
	}
}
