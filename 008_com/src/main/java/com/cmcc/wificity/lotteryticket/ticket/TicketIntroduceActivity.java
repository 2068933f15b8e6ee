/*
 * Shows play instructions for a lottery type, read from the "type" intent extra, in a WebView. For
 * "db", "leca", "f3d" and "biglotto" a bar of four tabs is shown. Each tab click resets the tab
 * backgrounds, clears the chosen one and loads a matching HTML page, named after the type, from
 * the html asset folder. Any other type hides the tab bar and shows tcPlay.html, read as text by
 * getFromAssets. readBitMap is a separate static helper for decoding a raw resource image.
 */
package com.cmcc.wificity.lotteryticket.ticket;

import android.app.Activity;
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
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 这个类用来展示玩法介绍的
 */
public class TicketIntroduceActivity extends BaseFragmentActivity  implements View.OnClickListener {
	private WebView mWebView;
	private String type = "";
	private ImageButton comm_back;
	private TextView comm_title;
	private Button game_intro;
	private Button game_play;
	private Button game_reward;
	private Button game_rule;
	private LinearLayout tablayout;
	private Activity mActivity;
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lottery_ticket_introduce);
		mActivity = getActivity();
		initUI();
		// 本地页面访问统计
		LocalPageCountUtil
				.sendLocalPage(mActivity, BaseResqustURL.CPTAppId, LocalPageCountUtil
						.getUrlData(mActivity.getClass().getName(), "",
								"玩法说明"));
	}
	private void initUI() {
		// The type string is kept in a field because switchImage later builds asset file names
		// from it.
		type = getIntent().getStringExtra("type");
		comm_back = (ImageButton) findViewById(R.id.comm_back);
		comm_title = (TextView) findViewById(R.id.comm_title);
		game_intro = (Button) findViewById(R.id.game_intro);
		game_play = (Button) findViewById(R.id.game_play);
		game_reward = (Button) findViewById(R.id.game_reward);
		game_rule = (Button) findViewById(R.id.game_rule);
		mWebView = (WebView) findViewById(R.id.webview);
		mWebView.setBackgroundColor(getResources().getColor(R.color.lottery_bg));
		tablayout = (LinearLayout) findViewById(R.id.tablayout);
		game_intro.setOnClickListener(this);
		game_play.setOnClickListener(this);
		game_reward.setOnClickListener(this);
		game_rule.setOnClickListener(this);
		comm_back.setOnClickListener(this);

		// Each known type opens on the intro tab, which loads for example html/dbIntro.html for
		// "db".
		if (type.equals("db")) {
			//游戏介绍
			setTopBackgroup(game_intro);
			comm_title.setText("双色球-介绍");
		} else if (type.equals("leca")) {
			setTopBackgroup(game_intro);
			comm_title.setText("七乐彩-介绍");
		} else if (type.equals("f3d")) {
			setTopBackgroup(game_intro);
			comm_title.setText("福彩3D-介绍");
		} else if (type.equals("biglotto")) {
			setTopBackgroup(game_intro);
			comm_title.setText("大乐透-介绍");
		} else {
			comm_title.setText("胜负平(过关)-介绍");
			//隐藏导航按钮
			tablayout.setVisibility(View.GONE);
			// Loads the HTML text itself instead of a file URL; getFromAssets supplies it, or null
			// if reading fails.
			mWebView.loadDataWithBaseURL(null, getFromAssets("html/tcPlay.html"), "text/html", "utf-8", null);
			return;
		}
	}
		
		/**
		 * 从assets文件夹中获取文件并读取数据，失败时返回null
		 */
	public String getFromAssets(String fileName) {
			// Lines are joined without separators, so a file holding "<p>" and "text" on two lines
			// gives "<p>text". Any exception leads past the catch to the final null, and the
			// finally block closes the reader either way.
			String result = "";
			BufferedReader bufReader = null;
			try {
				InputStreamReader inputReader = new InputStreamReader(getResources().getAssets().open(fileName));
				bufReader = new BufferedReader(inputReader);
				String line = "";
				while ((line = bufReader.readLine()) != null)
					result += line;
				return result;
			} catch (Exception e) {
					e.printStackTrace();
			} finally {
				if (bufReader != null) {
					try {
						bufReader.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			return null;
	}
	

		
		@Override
		public void onClick(View view) {
			// The four tab buttons each select their own tab; the back button closes the screen.
			switch (view.getId()) {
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
		 * 功能描述：突出显示选中的标签并加载对应页面
		 */
		private void setTopBackgroup(View view) {
			// All four tabs get their default backgrounds first, so only the clicked one ends up
			// looking selected.
			game_intro.setBackgroundResource(R.drawable.tab_left_bg);
			game_play.setBackgroundResource(R.drawable.tab_middle_bg);
			game_reward.setBackgroundResource(R.drawable.tab_middle_bg);
			game_rule.setBackgroundResource(R.drawable.tab_right_bg);
				
			view.setBackgroundColor(getResources().getColor(R.color.transparent));
			// Uses the type field set in initUI to choose the page.
			switchImage(view, type);
			
		}
		
		/**
		 * 功能描述：根据选中的标签加载对应的玩法页面
		 */
		private void switchImage(View view, String type) {
				String url = "file:///android_asset/" + "html/";
				//游戏说明
				if (view == game_intro) {
					url += type + "Intro.html";
				}
				//玩法说明
				if (view == game_play) {
					url += type + "Play.html";
				}
				//奖金
				if (view == game_reward) {
					url += type + "Reward.html";
				}
				//规则
				if (view == game_rule) {
					url += type + "Rule.html";
				}
				//设置url
				mWebView.loadUrl(url);
		}
		
		/**
		 * 以RGB_565读取资源图片以节省内存
		 */
		public static Bitmap readBitMap(Context context, int resId) {
			// RGB_565 stores 2 bytes per pixel instead of the 4 of ARGB_8888; the stream is closed
			// in finally even when decoding throws.
			BitmapFactory.Options opt = new BitmapFactory.Options();
			opt.inPreferredConfig = Bitmap.Config.RGB_565;
			opt.inPurgeable = true;
			opt.inInputShareable = true;

			// 获取资源图片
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
