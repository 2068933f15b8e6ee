/*
 * Loads the payment page named by the intent's "url" extra into a WebView with JavaScript enabled,
 * attaching PayWebViewClient. A progress dialog opens just before loading starts. The back key
 * steps back through page history first and closes the screen only when there is none.
 */
package com.calnolor.account;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.cmcc.wificity.R;

/**
 * 支付页面
 */
public class PayWebActivity extends Activity{
		
	private ImageView backButton;
	private WebView webView;
	ProgressDialog progressDialog;
       
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.account_payweb);
		
		Intent intent = getIntent();
		// Null if the caller passed no "url" extra.
		String url = intent.getStringExtra("url");
		
		backButton = (ImageView) findViewById(R.id.account_payweb_back);
		backButton.setOnClickListener(new WebCloseListener(this));
		
		webView = (WebView) this.findViewById(R.id.account_pay_webview);
		WebSettings webSettings = webView.getSettings();
		
		webSettings.setJavaScriptEnabled(true);
		webView.setWebViewClient(new PayWebViewClient(this));
		// The dialog is shown before loadUrl. Nothing in this class dismisses it; PayWebViewClient
		// receives the activity instead.
		progressDialog = ProgressDialog.show(this,null,"数据加载中，请稍候……");
		webView.loadUrl(url);
		
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		if((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()){			
				webView.goBack();
				return true;			
		}
		
		return super.onKeyDown(keyCode, event);		
	}

}
