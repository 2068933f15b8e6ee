package com.cmcc.wificity.sjgo.checkout;

import android.view.View;

import com.cmcc.wificity.sjgo.common.ResultBean;

import java.util.List;

/** The user's coupons that fit the order, shown to pick from; with none the coupon row stays hidden. */
final class CouponFilterListener implements com.cylalix.afinal.a.d<ResultBean> {

	final CheckoutFragment fragment;

	CouponFilterListener(CheckoutFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void OnPaserComplete(ResultBean result) {
		if (result == null || !"200".equals(result.getResult_code()) || !(result.getResult() instanceof List)
				|| ((List<?>) result.getResult()).isEmpty()) {
			return;
		}
		fragment.couponRowSecondary.setVisibility(View.VISIBLE);
		CheckoutFragment.showCouponGallery(fragment, (List<?>) result.getResult());
	}
}
