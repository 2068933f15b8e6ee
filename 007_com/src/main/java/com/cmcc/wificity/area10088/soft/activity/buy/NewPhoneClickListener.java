package com.cmcc.wificity.area10088.soft.activity.buy;

import android.view.View;

import com.cmcc.wificity.area10088.soft.bean.phone.PhoneSimpleInfo;

/** A new phone shown under the detail opens its own detail. */
final class NewPhoneClickListener implements View.OnClickListener {
	private final PhoneDetailActivity activity;
	private final PhoneSimpleInfo phone;

	NewPhoneClickListener(PhoneDetailActivity activity, PhoneSimpleInfo phone) {
		this.activity = activity;
		this.phone = phone;
	}

	@Override
	public void onClick(View v) {
		PhoneDetailActivity.enterIn(activity, phone.id);
	}
}
