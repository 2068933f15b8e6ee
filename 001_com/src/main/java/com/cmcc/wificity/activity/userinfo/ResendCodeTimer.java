/*
 * Counts down before a verification code can be resent, showing the remaining seconds on the send
 * button.
 */
package com.cmcc.wificity.activity.userinfo;

import android.os.CountDownTimer;

final class ResendCodeTimer extends CountDownTimer{
	
	final UserRegisterCodeActivity activity;
	
	// 倒计时固定为60秒，每秒回调一次
	ResendCodeTimer(UserRegisterCodeActivity activity, long millisInFuture, long countDownInterval) {
		super(60000L, 1000);
		this.activity = activity;
	}
	
	@Override
	public final void onFinish() {
		activity.sendCodeButton.setClickable(true);
		activity.sendCodeButton.setText("重发\n验证码");
		activity.setResendEnabled(true);
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		// The text shows countdownSeconds and then decrements it, so a start value of 60 shows 60
		// on the first tick. onFinish makes the button clickable again and re-enables resending.
		activity.sendCodeButton.setText(String.valueOf(activity.countdownSeconds) + "秒\n后重发");
		activity.countdownSeconds--;
	}
}
