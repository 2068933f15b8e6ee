package com.cmcc.wificity.lotteryticket.ticket;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.DownloadListener;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.lotteryticket.common.BaseResqustURL;
import com.cmcc.wificity.lotteryticket.views.ProgressWebView;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;

public class BettingRuleActivity extends BaseFragmentActivity {

	private String name, url;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lottery_analysis_detail);
		// getStringExtra returns null for a missing extra, and that null then reaches setText and
		// loadUrl.
		name = getIntent().getStringExtra("detail_title");
		url = getIntent().getStringExtra("detail_url");
		// 初始化UI
		initUI();
		//统计
		LocalPageCountUtil.sendLocalPage(getActivity(), BaseResqustURL.CPTAppId,
						LocalPageCountUtil.getUrlData(getActivity().getClass().getName(), "", "委托投注界面"));  
	}
	/**
	 * 初始化界面
	 */
	private void initUI() {

		TextView title = (TextView) findViewById(R.id.comm_title);
		title.setText(name);
		ImageButton backbtn = (ImageButton) findViewById(R.id.comm_back);
		backbtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		TextView newtitle = (TextView) findViewById(R.id.newstitle);
		// The layout's news headline and divider are hidden so the page sits directly below the
		// title bar.
		newtitle.setVisibility(View.GONE);
		View line = findViewById(R.id.newsline);
		line.setVisibility(View.GONE);

		ProgressWebView webview = (ProgressWebView) findViewById(R.id.newscontent);
		webview.setDownloadListener(new DownloadListener() {

			@Override
			public void onDownloadStart(String url, String userAgent,
					String contentDisposition, String mimetype,
					long contentLength) {
				if (url != null && url.startsWith("http://")) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				}
			}
		});
		webview.loadUrl(url);
	}
}
