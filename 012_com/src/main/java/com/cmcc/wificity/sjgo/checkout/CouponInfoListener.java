package com.cmcc.wificity.sjgo.checkout;

import com.cmcc.wificity.sjgo.bean.CouponBean;

/** A typed coupon code checked with the order: its amount is taken off, or the server's reason shown. */
final class CouponInfoListener implements com.cylalix.afinal.a.d<CouponBean> {

	final CheckoutFragment fragment;

	CouponInfoListener(CheckoutFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void OnPaserComplete(CouponBean coupon) {
		if (coupon == null || coupon.getCouponAmt() == null || coupon.getCouponAmt().length() == 0) {
			fragment.showToast(coupon == null || coupon.getErrMsg() == null || coupon.getErrMsg().length() == 0
					? "该优惠券不可用" : coupon.getErrMsg());
			return;
		}
		fragment.selectedCoupon = coupon;
		fragment.couponApplied = true;
		fragment.couponDiscount = Double.parseDouble(coupon.getCouponAmt());
		fragment.discountView.setText(coupon.getCouponAmt());
		fragment.couponAmountView.setText("-￥" + coupon.getCouponAmt());
		fragment.refreshPrice(false);
	}

	@Override
	public void OnError(String error) {
		fragment.showToast("该优惠券不可用");
	}
}
