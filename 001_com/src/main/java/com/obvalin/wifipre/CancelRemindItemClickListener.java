/*
 * Same action as CancelRemindClickListener, for another view: cancels the reminder of the reserved
 * coupon at the stored position.
 */
package com.obvalin.wifipre;

import android.view.View;

/**
 * 
 * 取消提醒操作事件监听器
 * 
 * @see MineActivity#cancelRemind
 * 
 */
final class CancelRemindItemClickListener implements View.OnClickListener {

	final MineActivity.ReservedCouponAdapter adapter;

	private final int position;

	CancelRemindItemClickListener(MineActivity.ReservedCouponAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		// get(position) throws IndexOutOfBoundsException if the list has shrunk below this
		// position since the listener was made.
		adapter.activity.cancelRemind(adapter.activity.reservedCoupons
				.get(position).getId(), position);
	}

}
