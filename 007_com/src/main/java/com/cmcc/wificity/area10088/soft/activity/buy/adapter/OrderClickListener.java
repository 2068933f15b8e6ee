package com.cmcc.wificity.area10088.soft.activity.buy.adapter;

import android.view.View;

import com.cmcc.wificity.area10088.soft.activity.buy.OrderDetailActivity;
import com.cmcc.wificity.area10088.soft.bean.phone.PhoneSimpleInfo;

/** A bought phone's row opens its order. */
final class OrderClickListener implements View.OnClickListener {
	private final PhoneBuyAdapter adapter;
	private final PhoneSimpleInfo phone;

	OrderClickListener(PhoneBuyAdapter adapter, PhoneSimpleInfo phone) {
		this.adapter = adapter;
		this.phone = phone;
	}

	@Override
	public void onClick(View v) {
		OrderDetailActivity.enterIn(adapter.fragmentActivity, phone.orderDetail.id);
	}
}
