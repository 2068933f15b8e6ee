/*
 * Shows a fixed introduction page for single-match football betting in a WebView. onCreate sets up
 * the window. It then calls initUI, which wires the views, hides the tab row and loads an HTML
 * asset that getFromAssets reads into one string. A tap on a tab button goes through onClick to
 * setTopBackgroup, which restyles the tabs and has switchImage load an asset URL built from the
 * type field. readBitMap is a static helper that decodes a raw resource into a compact bitmap.
 */
package com.cmcc.wificity.lotteryticket.ticket;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.lotteryticket.common.BaseResqustURL;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FootballDanGuanTicketIntroduceActivity extends BaseFragmentActivity implements View.OnClickListener{
	private ImageButton comm_back;
	private TextView comm_title;
	private Button game_intro;
	private Button game_play;
	private Button game_reward;
	private Button game_rule;
	private WebView mWebView;
	private LinearLayout tablayout;
	private String type="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView; the platform throws if content is
		// already set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lottery_ticket_introduce);
		initUI();
		// Reports the page view to LocalPageCountUtil with the app id and data built from this
		// class name and a page label.
		LocalPageCountUtil.sendLocalPage(getActivity(), BaseResqustURL.CPTAppId, LocalPageCountUtil.getUrlData(getActivity().getClass().getName(), "", "竞彩足球-介绍界面"));
	}
	private void initUI() {
		comm_back = (ImageButton) findViewById(R.id.comm_back);
		comm_title = (TextView) findViewById(R.id.comm_title);
		game_intro = (Button) findViewById(R.id.game_intro);
		game_play = (Button) findViewById(R.id.game_play);
		game_reward = (Button) findViewById(R.id.game_reward);
		game_rule = (Button) findViewById(R.id.game_rule);
		mWebView = (WebView) findViewById(R.id.webview);
		mWebView.setBackgroundColor(getResources().getColor(R.color.lottery_bg));
		
		tablayout=(LinearLayout) findViewById(R.id.tablayout);
		
		comm_back.setOnClickListener(this);
		comm_title.setText("竞彩足球-介绍");
		
		// The tab row is hidden, so the screen shows only the single page loaded below.
		tablayout.setVisibility(View.GONE);
		// The HTML goes in as a string with a null base URL; if the asset cannot be read,
		// getFromAssets returns null and that null is passed here.
		mWebView.loadDataWithBaseURL(null,getFromAssets("html/footbalDanGuan.html"), "text/html" ,"utf-8", null);
	}
	public String getFromAssets(String fileName){ 
		BufferedReader bufReader = null;
		try { 
			// The asset is read with the default charset. readLine strips line terminators and the
			// loop joins lines with no separator, so "a\nb" comes back as "ab".
			InputStreamReader inputReader = new InputStreamReader(getResources().getAssets().open(fileName)); 
			bufReader = new BufferedReader(inputReader); 
			String line=""; 
			String Result=""; 
			while((line = bufReader.readLine()) != null) 
		{
			Result += line; 
		}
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
		// Reached only when opening or reading threw, so callers get null instead of an exception.
		return null; 
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.game_intro:
			setTopBackgroup(game_intro);
			break;
		case R.id.game_play:
			setTopBackgroup(game_play);
			break;
		case R.id.game_reward:
			setTopBackgroup(game_reward);
			break;
		case R.id.game_rule:
			setTopBackgroup(game_rule);
			break;

		case R.id.comm_back:
			finish();
			break;
		default:
			break;
		}
	}
	private void setTopBackgroup(View view){
		
		// Every tab first gets its normal drawable back, so only the tapped one ends up
		// transparent.
		game_intro.setBackgroundResource(R.drawable.tab_left_bg);
		game_play.setBackgroundResource(R.drawable.tab_middle_bg);
		game_reward.setBackgroundResource(R.drawable.tab_middle_bg);
		game_rule.setBackgroundResource(R.drawable.tab_right_bg);
		view.setBackgroundColor(getResources().getColor(R.color.transparent));
		switchImage(view,type);
	}
	private void switchImage(View view,String type){
		String url="file:///android_asset/html/";
		if(view==game_intro){
			// Each check compares against a different button, so at most one matches; a view that
			// matches none loads the bare folder URL.
			url=url+type+"Intro.html";
		}
		if(view==game_play){
			url=url+type+"Play.html";
		}
		if(view==game_reward){
			url=url+type+"Reward.html";
		}
		if(view==game_rule){
			url=url+type+"Rule.html";
		}
		mWebView.loadUrl(url);
		
	}
	public static Bitmap readBitMap(Context context, int resId){
		BitmapFactory.Options opt = new BitmapFactory.Options();  
		// RGB_565 stores two bytes per pixel and no alpha; inPurgeable and inInputShareable let
		// older platforms drop and re-decode the pixel memory.
		opt.inPreferredConfig = Bitmap.Config.RGB_565;   
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		//获取资源图片
		InputStream is = context.getResources().openRawResource(resId);
		try {
			return BitmapFactory.decodeStream(is,null,opt);
		} finally {
			try {
				// The stream is closed even when decodeStream throws; a failure to close is only
				// logged.
				is.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
