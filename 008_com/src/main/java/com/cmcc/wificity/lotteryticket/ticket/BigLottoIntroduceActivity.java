/*
 * Shows the big lotto introduction by reading a bundled HTML asset into a string and loading it
 * into a WebView, with the four tab buttons hidden and a back button in the title bar. The type
 * intent extra is kept as the asset name prefix. switchImage uses that prefix when
 * setTopBackgroup, reached from onClick for a tab id, restyles the tabs and loads that tab's page.
 * readBitMap is a standalone static helper for decoding raw image resources.
 */
package com.cmcc.wificity.lotteryticket.ticket;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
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
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class BigLottoIntroduceActivity extends BaseFragmentActivity implements OnClickListener{
	private String type="";
	private ImageButton comm_back;//头部返回按钮
	private TextView comm_title;
	
	private Button game_intro;//竞猜介绍
	private Button game_play;//玩法说明
	private Button game_reward;//奖项设置
	private Button game_rule;//规则须知
	private LinearLayout tablayout;
	private WebView mWebView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has to run ahead of setContentView; Android refuses window features once content exists.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lottery_big_lotto_introduce);
		initUI();
		//统计
		LocalPageCountUtil.sendLocalPage(getActivity(), BaseResqustURL.CPTAppId,
				LocalPageCountUtil.getUrlData(getActivity().getClass().getName(), "", "大乐透玩法说明界面"));  
	}
	
	 /**
	 * 初始化界面
	 */
	private void initUI(){
		 // getStringExtra gives null when the extra is absent, and string concatenation in
		 // switchImage then writes the text null into the file name.
		 type = getIntent().getStringExtra("type");
		 comm_back=(ImageButton) findViewById(R.id.comm_back);
		 comm_title = (TextView) findViewById(R.id.comm_title);
		 game_intro = ((Button) findViewById(R.id.game_intro));
		 game_play = ((Button) findViewById(R.id.game_play));
		 game_reward = ((Button) findViewById(R.id.game_reward));
		 game_rule = ((Button)findViewById(R.id.game_rule));
		 mWebView=(WebView) findViewById(R.id.webview);
		 mWebView.setBackgroundColor(getResources().getColor(R.color.lottery_bg));
		 tablayout=(LinearLayout) findViewById(R.id.tablayout);
		 
		 comm_back.setOnClickListener(this);
		 comm_title.setText("大乐透-介绍");
		
		 // Hiding the tabs leaves just the one asset page loaded below.
		 tablayout.setVisibility(View.GONE);

		 String data = getFromAssets("html/biglottoPlay.html");
		 mWebView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
	}
	
	 
	 /**
	  * 获取html文件数据
	  */
	public String getFromAssets(String fileName){
		
			// Lines are joined without their terminators, so "<b>1" and "2</b>" give "<b>12</b>".
			// An exception prints its trace and the method returns null; the reader is closed in
			// finally only if it was built before the failure.
			BufferedReader bufReader = null;
			try {
				InputStreamReader inputReader = new InputStreamReader(getResources().getAssets().open(fileName));
				bufReader = new BufferedReader(inputReader);
				String line = "";
				String Result = "";
				while((line = bufReader.readLine()) != null)
				Result += line;
				return Result;
				} catch (Exception e) {
				e.printStackTrace();
				try {
					return null;
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			} finally {
				if (bufReader != null) {
					try {
						bufReader.close();
					} catch (IOException e2) {
						e2.printStackTrace();
					}
				}
			}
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
	
	/**
	 * 设置菜单背景
	 */
	private void setTopBackgroup(View view) {
		// Resetting every tab before making the chosen one transparent keeps one selected tab;
		// reversed, the choice would be overwritten by its normal drawable.
		game_intro.setBackgroundResource(R.drawable.tab_left_bg);
		game_play.setBackgroundResource(R.drawable.tab_middle_bg);
		game_reward.setBackgroundResource(R.drawable.tab_middle_bg);
		game_rule.setBackgroundResource(R.drawable.tab_right_bg);
		view.setBackgroundColor(getResources().getColor(R.color.transparent));
		
		// 切换页面
		switchImage(view, type);
	}
	
	private void switchImage(View view, String type) {
		String url = "file:///android_asset/html/";
		if (view == game_intro) {
			url = url+type + "Intro.html";
		}
		if (view == game_play) {
			url = url+type + "Play.html";
		}
		if (view == game_reward) {
			url = url+type + "Reward.html";
		}
		if (view == game_rule) {
			url = url+type + "Rule.html";
		}
		mWebView.loadUrl(url);
			
	}

	
	
	public static Bitmap readBitMap(Context context, int resId) {

		BitmapFactory.Options opt = new BitmapFactory.Options();
		// RGB_565 halves memory against ARGB_8888 by storing no alpha; the purgeable and
		// input-shareable flags let older Android versions drop and later re-decode the pixels.
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		InputStream is = context.getResources().openRawResource(resId);
		try {
			return BitmapFactory.decodeStream(is, null, opt);
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

}
