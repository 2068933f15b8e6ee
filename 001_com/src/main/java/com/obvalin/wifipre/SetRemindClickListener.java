/*
 * Asks MineActivity to set a reminder for the reserved coupon at the stored position, passing its
 * id and the position. The position must still be valid when the click comes.
 */
package com.obvalin.wifipre;

import android.view.View;

/**
 * 
 * 设置提醒事件监听器
 * 
 * @see MineActivity#setRemind
 * 
 */
final class SetRemindClickListener implements View.OnClickListener {

	final MineActivity.ReservedCouponAdapter adapter;

	private final int position;

	SetRemindClickListener(MineActivity.ReservedCouponAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		adapter.activity.setRemind(adapter.activity.reservedCoupons.get(position)
				.getId(), position);
	}

}
