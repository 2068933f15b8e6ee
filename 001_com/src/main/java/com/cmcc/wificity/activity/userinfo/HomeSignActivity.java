/*
 * Result screen shown after a sign-in. It displays the sign text from the intent and a follow-up
 * hint built from three flag extras. The go-on button opens a prize-detail screen with an mktId
 * when a year or month prize flag is set, and otherwise opens the sign calendar unless the caller
 * was the sign-detail screen. The button and both close controls always finish this activity.
 */
package com.cmcc.wificity.activity.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.R;

public class HomeSignActivity extends Activity implements View.OnClickListener {

	/** 签到状态图片 */
	private ImageView stateImage;
	/** 关闭图片 */
	private ImageView closeTopImage;
	/** 签到状态文字 */
	private TextView stateText;
	/** 消息文字 */
	private TextView messageText;
	/** 继续文字 */
	private TextView goOnText;
	/** 继续按钮 */
	private Button goOnButton;
	/** 关闭按钮 */
	private Button closeButton;
	private String signContent;

	/**
	 * Set from the SIGN_DETAIL extra. When true and no prize flag is set, the go-on button only
	 * closes the screen and opens no calendar.
	 */
	private boolean isSignDetail = false;

	private boolean hasYearPrize = false;
	private boolean hasMonthPrize = false;
	private boolean hasLotteryChance = false;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.go_on_btn:
			// 如果有年终奖兑现
			if (hasYearPrize) {
				Intent intent = new Intent(HomeSignActivity.this,
						GetPrizeDetailActivity.class);
				/** 传入年终奖的mktId */
				intent.putExtra("mktId", "MKT00000000000000003");
				startActivity(intent);
			} else if (hasMonthPrize) {
				Intent intent = new Intent(HomeSignActivity.this,
						GetPrizeDetailActivity.class);
				/** 传入月全勤奖的mktId */
				intent.putExtra("mktId", "MKT00000000000000002");
				startActivity(intent);
			} else {
				if (!isSignDetail) {
					// 跳转到签到详情
					startActivity(new Intent(HomeSignActivity.this,
							SignCalendarActivity.class));
				}
			}
			// Reached on every go-on path, so this screen never stays under the page it opens.
			finish();
			break;
		case R.id.colse_btn:
			finish();
			break;

		case R.id.close_btn_top:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.userinfo_prize_have_chance_dialog);

		stateImage = (ImageView) findViewById(R.id.state_im);
		stateText = (TextView) findViewById(R.id.state_tv);
		messageText = (TextView) findViewById(R.id.msg_tv);
		messageText.setVisibility(View.GONE);
		goOnText = (TextView) findViewById(R.id.go_on_tv);
		goOnButton = (Button) findViewById(R.id.go_on_btn);
		goOnButton.setOnClickListener(this);
		closeButton = (Button) findViewById(R.id.colse_btn);
		closeButton.setOnClickListener(this);

		closeTopImage = (ImageView) findViewById(R.id.close_btn_top);
		closeTopImage.setOnClickListener(this);

		Intent intent = getIntent();
		String haveQqj = intent.getStringExtra("haveQqj"); // haveQqj 是否有全勤券
		String haveNzj = intent.getStringExtra("haveNzj"); // haveNzj 是否可领取年终奖
		String hasAct = intent.getStringExtra("hasAct"); // 是否有抽奖机会
		String tip = intent.getStringExtra("tip");
		String tipGet = intent.getStringExtra("tipGet");

		signContent = intent.getStringExtra("Sign_content");

		// Both checks are needed: the extra must be present and its value must be true.
		if (getIntent().hasExtra("SIGN_DETAIL")
				&& getIntent().getBooleanExtra("SIGN_DETAIL", false)) {
			isSignDetail = true;
		}

		// Any flag equal to "1" gives tip and tipGet on two lines. Otherwise the fixed lottery
		// message is used. haveQqj must always be supplied; haveNzj is evaluated only when haveQqj
		// isn't "1", and hasAct only when neither is. A missing flag that does get evaluated
		// throws a NullPointerException.
		String goontext = haveQqj.equals("1") ? tip + "\n" + tipGet
				: (haveNzj.equals("1") ? tip + "\n" + tipGet
						: (hasAct.equals("1") ? tip + "\n" + tipGet
								: "本次签到获得抽奖机会，请进入“个人中心-在线抽奖”抽奖！"));

		stateText.setText(signContent);
		goOnText.setText(goontext);
		// The button label is always the sign-detail text, whatever the flags were.
		goOnButton.setText("签到详情");
	}
}
