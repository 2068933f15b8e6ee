package com.cmcc.wificity.area10088.soft.activity.buy;

import android.text.Editable;
import android.text.TextWatcher;

/** The quantity typed becomes the order's (0 when it is no number). */
final class QuantityWatcher implements TextWatcher {
	private final PhoneDetailActivity activity;

	QuantityWatcher(PhoneDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		try {
			activity.orderInfo.num = Integer.parseInt(s.toString().trim());
		} catch (NumberFormatException e) {
			activity.orderInfo.num = 0;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
