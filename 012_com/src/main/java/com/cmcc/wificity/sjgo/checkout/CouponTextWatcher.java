package com.cmcc.wificity.sjgo.checkout;

import android.text.Editable;
import android.text.TextWatcher;

/** A changed coupon code drops the coupon applied before and prices the order again. */
final class CouponTextWatcher implements TextWatcher {

	final CheckoutFragment fragment;

	CouponTextWatcher(CheckoutFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		fragment.couponApplied = false;
		fragment.couponDiscount = 0.0;
		fragment.refreshPrice(false);
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
