/*
 * Opens the page given by the WAPURL extra in a WebView titled by WAPTITLE, with JavaScript on and
 * zoom off. The refresh and back buttons route through onClick, which moves through the WebView
 * history; the drawer callbacks do nothing.
 */
package com.cmcc.wificity.zyouxiandianshijiaofei;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.SlidingDrawer;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;

/**
 * 浏览类
 */
public class BrowserActivity extends Activity implements View.OnClickListener, SlidingDrawer.OnDrawerCloseListener, SlidingDrawer.OnDrawerOpenListener{
	private WebView webView;
	private ImageButton refreshButton;// 刷新
	private ImageButton backButton;  //后退
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WicityApplication.getInstance_2().addActivity(this);
		setContentView(R.layout.app_wap);
		
		webView = (WebView) findViewById(R.id.wap);
		refreshButton = (ImageButton) findViewById(R.id.b_refresh);
		backButton = (ImageButton) findViewById(R.id.b_left);

		
		refreshButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		
		WebSettings webSettings = webView.getSettings();
		
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
		webSettings.setSupportZoom(false);
		webSettings.setSavePassword(false);
		webSettings.setSaveFormData(true);
		
		// Passing null makes the WebView use its default user agent.
		webSettings.setUserAgentString(null);  //设置用户代理
		
		
		webView.setWebViewClient(new BrowserWebViewClient(this));
		webView.setWebChromeClient(new BrowserChromeClient(this));
		
		final Intent intent = getIntent();
		final String wapUrl = intent.getStringExtra("WAPURL");
		String wapTitle = intent.getStringExtra("WAPTITLE");
		
		setTitle(wapTitle);
		
		// With no URL, the settings and clients stay in place but nothing is loaded.
		if (wapUrl == null || wapUrl.length() == 0)
			return;
		
		webView.loadUrl(wapUrl);
	}
	
	public void onDrawerOpened() {
	}

	public void onDrawerClosed() {
	}

	public void onClick(View view) {
		switch (view.getId()) {
		
		case R.id.b_left:
			// Back and forward act only when the WebView has history in that direction, so a tap
			// at either end of the history does nothing.
			if(webView.canGoBack()){
				webView.goBack();
			}
			break;
			
		case R.id.b_right:
			if(webView.canGoForward()){
				webView.goForward();
			}
			break;

		case R.id.b_refresh:
			webView.reload();
			break;
		default:
			break;
		}
	}

}
