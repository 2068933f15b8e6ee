package com.cmcc.wificity.area10088.soft.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Pages open in the screen (phone numbers in the dialler); the progress bar, the chat session id and the back/forward buttons follow them. */
final class BrowserWebViewClient extends WebViewClient {
	private final BrowserWapActivity activity;

	BrowserWebViewClient(BrowserWapActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url.startsWith("tel:")) {
			activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
			return true;
		}
		return false;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		activity.progressBar.setVisibility(View.VISIBLE);
		activity.parseSessionId(url);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		activity.progressBar.setVisibility(View.GONE);
		activity.clearLoadingFlag(false);
		activity.backButton.setEnabled(view.canGoBack());
		activity.forwardButton.setEnabled(view.canGoForward());
	}
}
