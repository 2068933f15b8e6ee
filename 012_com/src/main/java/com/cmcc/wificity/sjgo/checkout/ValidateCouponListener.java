package com.cmcc.wificity.sjgo.checkout;

import com.cmcc.wificity.sjgo.bean.CouponBean;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.goods.bean.DiscountBean;

/** A picked coupon checked against the order: its discount is taken off, or the server's reason shown. */
final class ValidateCouponListener implements com.cylalix.afinal.a.d<ResultBean> {

	final CheckoutFragment fragment;
	private final String code;

	ValidateCouponListener(CheckoutFragment fragment, String code) {
		this.fragment = fragment;
		this.code = code;
	}

	@Override
	public void OnPaserComplete(ResultBean result) {
		DiscountBean discount = result == null ? null : (DiscountBean) result.getResult();
		if (!"200".equals(result == null ? null : result.getResult_code()) || discount == null || !"1".equals(discount.result)) {
			fragment.showToast(result == null || result.getResult_msg() == null || result.getResult_msg().length() == 0
					? "该优惠券不可用" : result.getResult_msg());
			return;
		}
		CouponBean coupon = new CouponBean();
		coupon.setCouponCode(code);
		coupon.setCouponAmt("" + discount.discount);
		fragment.refreshPrice(true);
		fragment.selectedCoupon = coupon;
		fragment.couponApplied = true;
		fragment.couponDiscount = discount.discount;
		fragment.discountView.setText("" + discount.discount);
		fragment.couponAmountView.setText("-￥" + discount.discount);
		fragment.refreshPrice(false);
	}

	@Override
	public void OnError(String error) {
		fragment.showToast("该优惠券不可用");
	}
}
