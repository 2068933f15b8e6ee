/*
 * Keeps link navigation inside the recruitment screen's web view and shows its error view when
 * loading fails.
 */
package com.obvalin.universitycommunity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 浏览器监听
 */
final class RecruitWebViewClient extends WebViewClient {

	final RecruitMentActivity recruitActivity;
	
	RecruitWebViewClient(RecruitMentActivity activity) {
		recruitActivity = activity;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		// On an error the web view is hidden and badUrlView is shown. ReloadClickListener switches
		// them back.
		recruitActivity.badUrlView.setVisibility(View.VISIBLE);
		view.setVisibility(View.GONE);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// this page opens in the external browser, .apk links are ignored
		if ("http://portal.example/main/zhuanti/Module/index/2521?flag=1".equals(url)) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(url));
			recruitActivity.startActivity(intent);
		}
		else if (!url.contains(".apk")) {
			recruitActivity.loadUrl(url);
		}
		// Returning true stops the web view's own loading each time. Every URL therefore goes to
		// the external browser, to the activity's loadUrl, or nowhere.
		return true;
	}
}
