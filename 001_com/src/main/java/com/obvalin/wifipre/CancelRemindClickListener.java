/*
 * Asks MineActivity to cancel the reminder of the reserved coupon at this row, passing both its id
 * and the position.
 */
package com.obvalin.wifipre;

import android.view.View;

/**
 * 
 * 取消提醒事件监听器
 * 
 * @see MineActivity#cancelRemind
 * 
 */
final class CancelRemindClickListener implements View.OnClickListener {

	final MineActivity.ReservedCouponAdapter adapter;

	/**
	 * Fixed when the listener is made, so it must still index activity.reservedCoupons at click
	 * time.
	 */
	private final int position;

	CancelRemindClickListener(MineActivity.ReservedCouponAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		adapter.activity.cancelRemind(adapter.activity.reservedCoupons
				.get(position).getId(), position);
	}

}
