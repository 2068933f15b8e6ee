/*
 * Shows a fixed web page in a WebView with JavaScript enabled, passing the address through
 * IPUtils.local before loading. The back key steps back through the page history and closes the
 * screen only when there is none.
 */
package com.calnolor.account;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.plus.core.utils.IPUtils;

public class InsuranceActivity extends Activity {
	
	final private String url="http://203.0.113.10:8090/flyingCityAdapter/wuxianNoHeadAction/initWap.action";
	
	private ImageView backButton;
	private WebView webView;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.account_activity_insurance);
		
		backButton = (ImageView) findViewById(R.id.account_top_image);
		backButton.setOnClickListener(new InsuranceCloseListener(this));
		
		webView = (WebView) findViewById(R.id.insurance_webView);
		WebSettings webSettings = webView.getSettings();
		
		webSettings.setJavaScriptEnabled(true);
		webView.setWebViewClient(new InsuranceWebViewClient(this));
		// IPUtils.local is applied to the constant address, and its result is what gets loaded.
		webView.loadUrl(IPUtils.local(url));
		
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// Back is consumed while the WebView has history, so the activity stays open.
		if((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()){
			
			webView.goBack();
			return true;			
		}
		
		return super.onKeyDown(keyCode, event);		
	}

}
