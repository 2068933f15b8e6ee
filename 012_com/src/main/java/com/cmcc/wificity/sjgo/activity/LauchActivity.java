/*
 * Splash screen that spins a logo, requests the category version and the welcome data, clears
 * local cart data and runs app initialisation. The hand-over to MainActivity goes through
 * jumpToHomeActivity, which the launched counter guards so that repeat calls do nothing.
 * MainActivity is started for a result, and onActivityResult then finishes this screen once
 * launched is set.
 */
package com.cmcc.wificity.sjgo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.datebase.CartCountDao;
import com.cmcc.wificity.sjgo.response.LatestVersionParser;
import com.cmcc.wificity.sjgo.parser.WelcomeParser;
import com.cmcc.wificity.sjgo.utils.AppInitializer;
import com.cmcc.wificity.sjgo.utils.PreferenceUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 启动页
 * 
 */
public class LauchActivity extends BaseActivity {
	private Animation spinAnimation;
	private ImageView logoView;
	ImageView logoImage;
	TextView adNoteText;
	TextView countdownText;
	FrameLayout bottomFrame;
	FrameLayout topFrame;

	Timer timer;
	TimerTask timerTask;
	/**
	 * LaunchHandler is bound to this activity; mainHandler below is a plain handler that runs the
	 * delayed hide task.
	 */
	Handler timerHandler = new LaunchHandler(LauchActivity.this);
	Handler mainHandler = new Handler();
	private View skipButton;

	int countdown;
	/**
	 * Guard counter for jumpToHomeActivity; any value above 0 means main has already been launched.
	 */
	transient int launched = 0;

	/**
	 * 停止计时并进入主界面，只执行一次
	 */
	void jumpToHomeActivity() {
		if (launched <= 0) {
			launched++;
			if (timerTask != null) {
				timerTask.cancel();
				timerTask = null;
			}
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
			// Uses request code 1; MainActivity sets result 1 in its own onCreate.
			startActivityForResult(new Intent(getActivity(), MainActivity.class), 1);
			// HideLaunchTask runs 200 ms later on mainHandler, after MainActivity has been asked
			// to start.
			mainHandler.postDelayed(new HideLaunchTask(this), 200L);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Finishes only after the hand-over, so a result that arrives earlier leaves the splash in
		// place.
		if (launched > 0) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Stores a translucent no-title theme id under FLAG_APPLY_STYLE in this activity's own
		// intent before the layout is set.
		getIntent().putExtra("FLAG_APPLY_STYLE",
				android.R.style.Theme_Translucent_NoTitleBar);
		setContentView(R.layout.launch);
		logoView = (ImageView) findViewById(R.id.launch_icon);
		logoImage = (ImageView) findViewById(R.id.ad_bg);
		adNoteText = (TextView) findViewById(R.id.ad);
		countdownText = (TextView) findViewById(R.id.skip_tip);
		bottomFrame = (FrameLayout) findViewById(R.id.ad_layout);
		skipButton = findViewById(R.id.skip);
		skipButton.setOnClickListener(new LaunchClickListener(this));
		topFrame = (FrameLayout) findViewById(R.id.splash_layout);
		// 创建旋转动画
		spinAnimation = new RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		// 动画执行的时间,单位是毫秒
		spinAnimation.setDuration(1000);
		// 是否重复进行动画,-1会无限重复执行
		spinAnimation.setRepeatCount(-1);
		// 插值器的意思,不理解的话就看成是动画的执行过程,即是匀速执行还是抖动执行,这里是线性执行,即是匀速
		LinearInterpolator lin = new LinearInterpolator();
		spinAnimation.setInterpolator(lin);
		// 绑定动画
		logoView.setAnimation(spinAnimation);

		// jumpToHomeActivity and onDestroy null these fields after cancelling, so the later of the
		// two skips its cancel.
		timer = new Timer();
		// The task is only created here. jumpToHomeActivity and onDestroy both cancel it along with the timer.
		timerTask = new CountdownTask(LauchActivity.this);

		// 获取分类版本信息
		String url = "http://203.0.113.10:8082/ModernTaoPlugIn/category/version?clientVersion="
				+ PreferenceUtil.getInstance().getString("Cate_Version", "-1");
		// Sends the saved Cate_Version as clientVersion, or -1 when none is stored;
		// CateVersionCallback receives the reply.
		LatestVersionParser catRequest = new LatestVersionParser(
				getActivity(), url);
		catRequest.setManagerListener(new CateVersionCallback(this));
		catRequest.startManager();

		// 获取欢迎页信息
		url = "http://203.0.113.10:8082/ModernTaoPlugIn/welcome?type=1";
		// The welcome data reply goes to WelcomeCallback.
		WelcomeParser welcomeRequest = new WelcomeParser(getActivity(),
				url);
		welcomeRequest.setManagerListener(new WelcomeCallback(this));
		welcomeRequest.startManager();
		
		// Local cart data is cleared at each splash start, before initialisation runs.
		CartCountDao.clearLocal(getActivity());
		AppInitializer.init(getActivity());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancelling here keeps the timer thread from outliving the activity when jumpToHomeActivity was never
		// reached.
		if (timerTask != null) {
			timerTask.cancel();
			timerTask = null;
		}
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

}
