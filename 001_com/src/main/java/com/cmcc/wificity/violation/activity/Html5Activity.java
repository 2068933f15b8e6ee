package com.cmcc.wificity.violation.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.violation.ViolationBaseActivity;

/** A page of the car services' web site ("url"), under its "title"; the site's go-back address closes it. */
public class Html5Activity extends ViolationBaseActivity {

	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.violation_html5);
		((TextView) findViewById(R.id.com_title)).setText(getIntent().getStringExtra("title"));
		findViewById(R.id.com_left).setOnClickListener(new Html5BackClickListener(this));
		webView = (WebView) findViewById(R.id.webView1);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new Html5UrlClient(this));
		webView.setWebChromeClient(new Html5ChromeClient(this));
		webView.loadUrl(getIntent().getStringExtra("url"));
	}
}
