package com.cmcc.wificity.area10088.soft.activity.buy.adapter;

import android.view.View;

import com.cmcc.wificity.area10088.soft.activity.buy.PhoneDetailActivity;
import com.cmcc.wificity.area10088.soft.bean.phone.PhoneSimpleInfo;

/** A phone's row opens the phone's detail. */
final class DefaultClickListener implements View.OnClickListener {
	private final PhoneBuyAdapter adapter;
	private final PhoneSimpleInfo phone;

	DefaultClickListener(PhoneBuyAdapter adapter, PhoneSimpleInfo phone) {
		this.adapter = adapter;
		this.phone = phone;
	}

	@Override
	public void onClick(View v) {
		PhoneDetailActivity.enterIn(adapter.fragmentActivity, phone.id);
	}
}
