/*
 * Shows a static introduction page for the poker game: onCreate sets up the title bar, hides the
 * tab row and loads an HTML asset into a WebView, then records a page view. getFromAssets reads
 * the asset line by line into one string, which the WebView renders with no base URL.
 */
package com.cmcc.wificity.lotteryticket.ticket;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.lotteryticket.common.BaseResqustURL;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class PkIntroduceActivity extends BaseFragmentActivity {

	private WebView mWebView;
	private ImageButton comm_back;
	private TextView comm_title;
	private LinearLayout tablayout;
	private Activity mActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lottery_ticket_introduce);
		mActivity = getActivity();
		initUI();
		
		LocalPageCountUtil.sendLocalPage(mActivity, BaseResqustURL.CPTAppId, LocalPageCountUtil.getUrlData(mActivity.getClass().getName(), "", "扑克-介绍界面"));
	}

	private void initUI() {
		comm_back = (ImageButton) findViewById(R.id.comm_back);
		comm_title = (TextView) findViewById(R.id.comm_title);
		mWebView = (WebView) findViewById(R.id.webview);
		mWebView.setBackgroundColor(getResources().getColor(R.color.lottery_bg));
		tablayout = (LinearLayout) findViewById(R.id.tablayout);
		
		comm_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				PkIntroduceActivity.this.mActivity.finish();
			}
		});
		
		comm_title.setText("快乐扑克-介绍");
		
		// This page does not use the tab row of the shared layout.
		tablayout.setVisibility(View.GONE);
		mWebView.loadDataWithBaseURL(null, getFromAssets("html/pkintro.html"), "text/html", "utf-8", null);
		
	}
	
	public String getFromAssets(String fileName) {
		BufferedReader bufReader = null;
		try {

			InputStreamReader inputReader = new InputStreamReader(getActivity()
					.getResources().getAssets().open(fileName));
			bufReader = new BufferedReader(inputReader);
			String line = "";
			// Lines are joined with no separator, so line breaks are dropped; HTML mostly ignores
			// them, but text in pre blocks or after a script line comment runs together.
			String Result = "";
			while ((line = bufReader.readLine()) != null)
				Result += line;
			return Result;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (bufReader != null) {
				try {
					bufReader.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

}
