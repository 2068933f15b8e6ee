/*
 * Counts down cur milliseconds in one-second ticks for a sale. Each tick updates the fragment's
 * countdown and enables its buy button. When time runs out it shows "活动结束" and disables the
 * button.
 */
package com.cmcc.wificity.activity.fragment;

import android.os.CountDownTimer;

final class SaleCountDownTimer extends CountDownTimer {
	final SjgoRMFragment fragment;

	SaleCountDownTimer(SjgoRMFragment fragment, long cur, long conver) {
		super(cur, 1000);
		this.fragment = fragment;
	}

	@Override
	public final void onFinish() {
		fragment.endTimeView.setText("活动结束");
		fragment.buyButton.setClickable(false);
	}

	@Override
	public final void onTick(long cur) {
		fragment.showCountdown(cur);
		fragment.buyButton.setClickable(true);
	}
}
