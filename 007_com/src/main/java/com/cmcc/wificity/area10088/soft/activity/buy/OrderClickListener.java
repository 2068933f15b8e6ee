package com.cmcc.wificity.area10088.soft.activity.buy;

import android.view.View;

/** 加入购物车 / 立即购买: the order form for the phone as chosen. */
final class OrderClickListener implements View.OnClickListener {
	private final PhoneDetailActivity activity;

	OrderClickListener(PhoneDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		CreateOrderActivity.toCreateOrder(activity, activity.orderInfo, activity.phoneDetail);
	}
}
