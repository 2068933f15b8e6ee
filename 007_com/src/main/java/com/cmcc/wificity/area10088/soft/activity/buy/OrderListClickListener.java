package com.cmcc.wificity.area10088.soft.activity.buy;

import android.view.View;

/** 确定: back from the success screen. */
final class OrderListClickListener implements View.OnClickListener {
	private final OrderSubmitSuccessActivity activity;

	OrderListClickListener(OrderSubmitSuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
