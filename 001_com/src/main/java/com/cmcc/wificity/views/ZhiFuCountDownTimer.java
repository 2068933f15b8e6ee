/*
 * Drives the payment countdown. It ticks every 1000 ms, since that value rather than
 * countDownInterval goes to CountDownTimer. Each tick shows the remaining time, and at the end it
 * writes "已过期" into the right-hand text.
 */
package com.cmcc.wificity.views;

import android.os.CountDownTimer;

final class ZhiFuCountDownTimer extends CountDownTimer {

	final ZhiFuTitleView titleView ;
	ZhiFuCountDownTimer(ZhiFuTitleView zhiFuTitleView, long time, long countDownInterval) {
		super(time, 1000);
		this.titleView = zhiFuTitleView;
	}

	public final void onFinish() {
		titleView.activityRightBtn.setText("已过期");
	}

	public final void onTick(long millisUntilFinished) {
		this.titleView.changeTime(millisUntilFinished);
	}
}
