package com.cmcc.wificity.sjgo.checkout;

import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.goods.bean.CityCoupon;

/** The city coupon the order gets: its amount is deducted and its code goes with the order. */
final class TempCouponListener implements com.cylalix.afinal.a.d<ResultBean> {

	final CheckoutFragment fragment;

	TempCouponListener(CheckoutFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void OnPaserComplete(ResultBean result) {
		if (result == null || !"200".equals(result.getResult_code()) || !(result.getResult() instanceof CityCoupon)) {
			fragment.showToast("暂无可用的优惠券");
			return;
		}
		fragment.cityCoupon = (CityCoupon) result.getResult();
		fragment.cityCouponCode = result.getResult_msg();
		fragment.couponDeduction = Double.parseDouble(fragment.cityCoupon.amount);
		fragment.couponAmountView.setText("-￥" + fragment.cityCoupon.amount);
		fragment.refreshPrice(false);
	}
}
