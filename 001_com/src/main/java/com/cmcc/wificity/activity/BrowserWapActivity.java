package com.cmcc.wificity.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.cmcc.wificity.R;
import com.cmcc.wificity.plus.core.views.TitleView;

/**
 * The host's web screen: opens the page of "StartWidgetUUID" under the title "TITLE".
 */
public class BrowserWapActivity extends Activity {

	public WebView webView;
	TitleView titleBar;
	StringBuffer pageUrl = new StringBuffer();
	ProgressBar progressBar;
	/** Back walks the page history; off, back leaves through backTask. */
	boolean webBackEnabled = true;
	BackPressTask backTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.browser_wap);
		titleBar = (TitleView) findViewById(R.id.title_layout);
		webView = (WebView) findViewById(R.id.wap);
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		titleBar.setOnBackLisener(new BackButtonClickListener(this));
		String url = getIntent().getStringExtra("StartWidgetUUID");
		titleBar.setTilte(getIntent().getStringExtra("TITLE"));
		findViewById(R.id.bottom_layout).setVisibility(
				getIntent().getBooleanExtra("isShowBottom", false) ? View.VISIBLE : View.GONE);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				setProgressVisible(BrowserWapActivity.this, true);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				setProgressVisible(BrowserWapActivity.this, false);
			}
		});
		if (url != null) {
			pageUrl.append(url);
			webView.loadUrl(url);
		}
	}

	static void setProgressVisible(BrowserWapActivity activity, boolean visible) {
		activity.progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/** The online-chat page ("在线客服") handles back itself. */
	boolean isInIMPage() {
		return "在线客服".equals(getIntent().getStringExtra("TITLE"));
	}

	@Override
	protected void onDestroy() {
		new BrowserWapDestroyTask(this).run();
		super.onDestroy();
	}
}
