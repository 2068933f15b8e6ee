/*
 * Shows the basketball lottery introduction: a bundled HTML asset is read into a string by
 * getFromAssets and handed to a WebView, while the row of four tab buttons is hidden. onClick
 * closes the screen for the back button and sends any tab id to setTopBackgroup, which restyles
 * the tabs and has switchImage load a per-tab asset URL prefixed by type. readBitMap is a separate
 * static helper for decoding raw image resources.
 */
package com.cmcc.wificity.lotteryticket.ticket;

import android.app.Activity;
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
import java.io.InputStream;
import java.io.InputStreamReader;

public class BasketballIntroduceActivity extends BaseFragmentActivity implements OnClickListener{
	/**
	 * Prefix for tab asset names in switchImage; this class never reassigns it.
	 */
	private String type="";
	private ImageButton comm_back;//头部返回按钮
	private TextView comm_title;
	
	private Button game_intro;//竞猜介绍
	private Button game_play;//玩法说明
	private Button game_reward;//奖项设置
	private Button game_rule;//规则须知
	private LinearLayout tablayout;
	private Activity mActivity;
	private WebView mWebView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, since Android rejects window features requested after
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lottery_ticket_introduce);
		mActivity = getActivity();
		initUI();
		//统计
		LocalPageCountUtil.sendLocalPage(mActivity, BaseResqustURL.CPTAppId,
				LocalPageCountUtil.getUrlData(mActivity.getClass().getName(), "", "竞彩篮球-介绍界面"));  
	}
	
	 /**
	 * 初始化界面
	 */
	private void initUI(){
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
		 comm_title.setText("竞彩篮球-介绍");
		
		 // With the tab row gone, only the single page loaded below is visible.
		 tablayout.setVisibility(View.GONE);

		 //从本地加载html数据
		 String data = getFromAssets("html/basketballlintro.html");
		 mWebView.loadDataWithBaseURL(null,data, "text/html",
		 "utf-8", null);
	}
	
	 
	 /**
	  * 获取html文件数据
	  */
	public String getFromAssets(String fileName){
		
			// readLine drops line terminators and they are not added back, so the lines "<p>a" and
			// "b</p>" become "<p>ab</p>". Any exception is printed and yields null, and the
			// finally block closes the reader if it was created.
			BufferedReader bufReader = null;
			try {
				InputStreamReader inputReader = new InputStreamReader(getActivity().getResources().getAssets().open(fileName));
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
					} catch (Exception e2) {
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
		// All tabs are reset to their normal drawables before the chosen one turns transparent, so
		// a previously chosen tab loses its selected look and only one stays marked.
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

	
	public static Bitmap readBitMap(Activity context, int resId) {

		BitmapFactory.Options opt = new BitmapFactory.Options();
		// RGB_565 uses two bytes per pixel and no alpha; the purgeable flags let older Android
		// versions free the pixels and decode them again from the shared input.
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		InputStream is = context.getResources().openRawResource(resId);
		try {
			return BitmapFactory.decodeStream(is, null, opt);
		} finally {
			try {
				is.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
