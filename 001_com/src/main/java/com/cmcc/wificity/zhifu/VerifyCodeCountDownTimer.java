/*
 * Drives the get-code button during a one-minute wait. Each tick shows the remaining seconds and
 * keeps the button disabled and greyed; finishing restores the label, the clickable state and the
 * normal background.
 */
package com.cmcc.wificity.zhifu;

import android.os.CountDownTimer;

import com.cmcc.wificity.R;

/**
 * 获取验证按钮倒计时
 * 
 */
final class VerifyCodeCountDownTimer extends CountDownTimer {

	final HuafeiZhiFuActivity activity;
	
	VerifyCodeCountDownTimer(HuafeiZhiFuActivity activity,
			long millisInFuture, long countDownInterval){
		// The duration is fixed at 60000 ms with 1000 ms ticks.
		super(60000L, 1000L);
		this.activity = activity;
	}

	@Override
	public final void onFinish() {
		activity.getCodeButton.setClickable(true);
		activity.getCodeButton.setText("获取验证码");
		activity.getCodeButton
				.setBackgroundDrawable(activity
						.getResources()
						.getDrawable(
								R.drawable.zf_yzm_selector));
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		// Integer division truncates, so 59400 ms left shows "59".
		activity.getCodeButton.setText(String
				.valueOf((int) (millisUntilFinished / 1000L)));
		activity.getCodeButton.setClickable(false);
		activity.getCodeButton
				.setBackgroundDrawable(activity
						.getResources()
						.getDrawable(
								R.drawable.zf_yzm_zhihui));
	}
}
