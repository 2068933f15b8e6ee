/*
 * Shows a dialog-style screen telling the user that signing in earned one lottery chance, with a
 * button that opens OnLinePrizeActivity and two controls that close the screen; onCreate fills and
 * relabels the layout and onClick routes taps by view id.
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

public class HomeSignBuQianActivity extends Activity implements View.OnClickListener {

	private ImageView closeTopImage, stateImage;
	private TextView msgText, stateText;
	private Button closeButton, goOnButton;
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// There is no break after startActivity, so control falls into the close cases below and
		// finish() runs too.
		case R.id.go_on_btn:
			Intent intent = new Intent(this, OnLinePrizeActivity.class);
			startActivity(intent);
			// 进入抽奖后同样关闭当前对话框
		case R.id.close_btn_top:
		case R.id.colse_btn:
			finish();
			break;

		default:
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.userinfo_prize_no_chance_dialog);
		stateImage = (ImageView) findViewById(R.id.state_im);
		stateText = (TextView) findViewById(R.id.state_tv);
		msgText = (TextView) findViewById(R.id.msg_tv);
		// msg_tv is hidden and go_on_btn shown, so only the state text and the two buttons appear.
		msgText.setVisibility(View.GONE);
		goOnButton = (Button) findViewById(R.id.go_on_btn);
		goOnButton.setVisibility(View.VISIBLE);
		goOnButton.setText("进入抽奖");
		goOnButton.setOnClickListener(this);
		closeButton = (Button) findViewById(R.id.colse_btn);
		closeButton.setText("稍后");
		closeButton.setOnClickListener(this);
		closeTopImage = (ImageView) findViewById(R.id.close_btn_top);
		closeTopImage.setOnClickListener(this);
		stateText.setText("恭喜您！本次签到获得一次抽奖机会，请进入“个人中心-在线抽奖”抽奖！");
	}

	
}
