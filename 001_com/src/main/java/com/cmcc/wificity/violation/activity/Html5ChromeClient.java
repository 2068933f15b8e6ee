package com.cmcc.wificity.violation.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
	public void onGeolocationPermissionsShowPrompt(final String origin , final GeolocationPermissions.Callback callback) {
		new AlertDialog.Builder(activity).setMessage(origin + " 请求获取您的位置")
				.setPositiveButton("允许", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog , int which) {
						callback.invoke(origin , true , false);
					}
				}).setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog , int which) {
						callback.invoke(origin , false , false);
					}
				}).setCancelable(false).show();
		super.onGeolocationPermissionsShowPrompt(origin , callback);
	}

	@Override
	public void onReceivedIcon(WebView view , Bitmap pic) {
		super.onReceivedIcon(view , pic);
	}
}
