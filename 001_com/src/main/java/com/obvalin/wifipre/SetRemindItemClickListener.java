/*
 * Same set-reminder action as SetRemindClickListener, for another view: it reads the coupon id at
 * its fixed position and passes both the id and the position to setRemind.
 */
package com.obvalin.wifipre;

import android.view.View;

/**
 * 
 * 设置提醒操作事件监听器
 * 
 * @see MineActivity#setRemind
 * 
 */
final class SetRemindItemClickListener implements View.OnClickListener {

	final MineActivity.ReservedCouponAdapter adapter;

	private final int position;

	SetRemindItemClickListener(MineActivity.ReservedCouponAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		adapter.activity.setRemind(adapter.activity.reservedCoupons.get(position)
				.getId(), position);
	}

}
