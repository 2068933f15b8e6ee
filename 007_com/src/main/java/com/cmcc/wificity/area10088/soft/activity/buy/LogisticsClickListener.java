package com.cmcc.wificity.area10088.soft.activity.buy;

import android.view.View;
import android.widget.Toast;

/** 查物流: the carrier and the waybill number of the order. */
final class LogisticsClickListener implements View.OnClickListener {
	private final OrderDetailActivity activity;

	LogisticsClickListener(OrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Toast.makeText(activity.getActivity(), activity.orderDetail.logistics + " " + activity.orderDetail.exp_delivery_id, Toast.LENGTH_LONG).show();
	}
}
