/*
 * Counts down from the given time and passes the remaining milliseconds to the discount view on
 * each tick.
 */
package com.cmcc.wificity.views;

import android.os.CountDownTimer;

/**
 * 匿名内部类的外部类声明
 */
final class DiscountCountDownTimer extends CountDownTimer{
	final DiscountView discountView;
	DiscountCountDownTimer(DiscountView discountView, long millisInFuture, long countDownInterval) {
		// 间隔固定为一秒
		super(millisInFuture, 1000L);
		this.discountView = discountView;
	}
	@Override
	public final void onTick(long millisUntilFinished) {
		// The view turns the remaining milliseconds into its displayed text.
		discountView.setAllText(millisUntilFinished);
	}

	@Override
	public final void onFinish() {
	}
}
