package com.cmcc.wificity.area10088.soft.activity.buy;

import android.view.View;

/** 购买: the order form for the phone as chosen. */
final class BuyClickListener implements View.OnClickListener {
	private final PhoneDetailActivity activity;

	BuyClickListener(PhoneDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		CreateOrderActivity.toCreateOrder(activity, activity.orderInfo, activity.phoneDetail);
	}
}
