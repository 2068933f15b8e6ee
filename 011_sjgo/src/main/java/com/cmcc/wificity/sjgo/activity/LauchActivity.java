/*
 * Runs the welcome screen: it spins the logo, starts a category-version check and a welcome-ad
 * request whose results go to callback objects, and initialises the database. enterMainActivity
 * cancels the countdown timer and task and opens MainActivity with any product ids the launch
 * carried. The screen then finishes itself when MainActivity returns a result, and the jumped
 * counter makes that hand-off happen at most once.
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
import com.cmcc.wificity.sjgo.datebase.DatabaseManager;
import com.cmcc.wificity.sjgo.manager.CategoryVersionManager;
import com.cmcc.wificity.sjgo.manager.WelcomeManager;
import com.cmcc.wificity.sjgo.utils.SettingsPrefs;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Title:Welcome page and application initialization
 */
public class LauchActivity extends BaseActivity {

	Timer countdownTimer;
	TimerTask countdownTask;
	int elapsedCount;
	/**
	 * uiHandler is given this activity, while handler is used only to post the delayed runnable in
	 * enterMainActivity.
	 */
	Handler uiHandler = new LauchHandler(this);
	Handler handler = new Handler();
	/**
	 * whether to jump before
	 */
	transient int jumped = 0;
	private ImageView logoImage;
	private Animation rotateAnimation;
	private View skipView;
	ImageView adImage;
	TextView titleText;
	TextView skipText;
	FrameLayout adLayout;
	FrameLayout welcomeLayout;

	String goodsId = "";
	String goodsExtId = "";

	/**
	 * Stops the countdown and opens the main page, only once.
	 */
	void enterMainActivity() {
		// jumped starts at 0, so only the first call gets past this check and later calls do
		// nothing.
		if (jumped <= 0) {
			jumped++;
			if (countdownTask != null) {
				countdownTask.cancel();
				countdownTask = null;
			}
			if (countdownTimer != null) {
				countdownTimer.cancel();
				countdownTimer = null;
			}
			Intent intent = new Intent(getActivity(), MainActivity.class);
			// Product ids are forwarded only when goodsId is non-empty, so a plain launch opens
			// MainActivity without them.
			if (goodsId != null && !"".equals(goodsId)) {
				intent.putExtra("GOODSID", goodsId);
				intent.putExtra("GOODSEXTID", goodsExtId);
			}
			// Started for a result so that onActivityResult can finish this screen once
			// MainActivity returns.
			startActivityForResult(intent, 1);
			handler.postDelayed(new LauchDelayedRunnable(this), 200L);
		}
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Finishes only after the hand-off, so a result that arrives before enterMainActivity has
		// run leaves the screen open.
		if (jumped > 0) {
			this.finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Writes a translucent no-title theme into this activity's own intent extras under
		// FLAG_APPLY_STYLE, before the layout is set.
		getIntent().putExtra("FLAG_APPLY_STYLE",
				android.R.style.Theme_Translucent_NoTitleBar);
		setContentView(R.layout.welcome_lauch);

		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			// goodsId becomes null when the bundle lacks the key, which is why enterMainActivity
			// checks for null as well as empty.
			goodsId = bundle.getString("GOODSID");
			goodsExtId = bundle.getString("GOODSEXTID");
		}

		logoImage = (ImageView) findViewById(R.id.img_lauch_logo);
		adImage = (ImageView) findViewById(R.id.img_welcome);
		titleText = (TextView) findViewById(R.id.img_lauch_text);
		skipText  = (TextView) findViewById(R.id.jump_title_tv);
		adLayout = (FrameLayout) findViewById(R.id.frame_welcome);
		skipView=findViewById(R.id.welcome_lauch_fl_skip);
		skipView.setOnClickListener(new LauchClickListener(this));

		welcomeLayout = (FrameLayout) findViewById(R.id.frame_lauch);


		// One full turn per second, repeating forever at constant speed, with the pivot at 0.5 of
		// the image size on each axis.
		rotateAnimation = new RotateAnimation(0f, 359f, Animation.RESTART,
				0.5f, Animation.RESTART, 0.5f);
		rotateAnimation.setDuration(1000);
		rotateAnimation.setRepeatCount(Animation.INFINITE);
		rotateAnimation.setInterpolator(new LinearInterpolator());
		logoImage.setAnimation(rotateAnimation);
		countdownTimer = new Timer();
		countdownTask = new LauchCountdownTask(this);

		// check versions

		CategoryVersionManager cateVersionManager = new CategoryVersionManager(
				getActivity(),
				  "http://203.0.113.71:8082/ModernTaoPlugIn/category/version?clientVersion="
						+ SettingsPrefs.getInstance().getValue("Cate_Version",
								"-1"));
		// The request URL carries the stored Cate_Version, or -1 when none has been stored.
		cateVersionManager.setManagerListener(new LauchAuthCallback(this));
		cateVersionManager.startManager();


		WelcomeManager adsManager = new WelcomeManager(getActivity(),
				  "http://203.0.113.71:8082/ModernTaoPlugIn/welcome?type=1");
		adsManager.setManagerListener(new LauchWelcomeCallback(this));
		adsManager.startManager();



		DatabaseManager.init(getActivity());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels the countdown if the screen is destroyed before enterMainActivity has run, so
		// the timer's thread is stopped either way.
		if (countdownTask != null) {
			countdownTask.cancel();
			countdownTask = null;
		}
		if (countdownTimer != null) {
			countdownTimer.cancel();
			countdownTimer = null;
		}
	}

 }
