/*
 * Handles the parsed result of a coupon check, showing a loading indicator while it runs. A result
 * with no error message stores the coupon amount, shows the saving and the combined discount hint,
 * marks the coupon applied and refreshes the price. An error message is shown as a toast.
 */
package com.cmcc.wificity.sjgo.order;

import android.text.Html;
import android.view.View;

import com.cmcc.wificity.sjgo.bean.CouponBean;
import com.cmcc.wificity.sjgo.utils.DoubleUtil;
import com.cmcc.wificity.sjgo.utils.LoadingUtil;
import com.cmcc.wificity.sjgo.utils.StringUtils;
import com.cylalix.afinal.callback.ParseCallback;

final class CouponCallback implements ParseCallback {
	final OrderFragment fragment;

	CouponCallback(OrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void OnPaserComplete(Object t) {
		CouponBean cb = (CouponBean) t;
		LoadingUtil.hide();
		// The hint is set to the unavailable text first and only replaced on the success path, so
		// every failure leaves that text visible.
		fragment.discountHintText.setVisibility(View.VISIBLE);
		fragment.discountHintText.setText("优惠券不可用，请确认");
		if (cb != null) {
			String errMsg = cb.getErrMsg();
			if (StringUtils.isEmpty(errMsg)) {
				fragment.couponDiscountText.setText(Html.fromHtml("节省<font color=\"#999999\"> ￥" + cb.getCouponAmt()
						+ "</font>"));
				fragment.couponDiscountText.setVisibility(View.VISIBLE);
				// A coupon amount that is not a number makes parseDouble throw
				// NumberFormatException, after the saving text is already shown.
				fragment.couponDiscountAmount = Double.parseDouble(cb.getCouponAmt());
				// The hint shows this amount added through DoubleUtil.add to cqCouponAmount, which
				// DiscountCallback sets.
				fragment.discountHintText.setText("抵" + DoubleUtil.add(fragment.cqCouponAmount, fragment.couponDiscountAmount) + "元券");
				fragment.couponApplied = true;
				// Runs last, after both the amount and the applied flag are stored.
				fragment.refreshPrice(false);
			} else {
				fragment.showToast(errMsg);
				fragment.couponDiscountText.setVisibility(View.GONE);
			}
		} else {
			fragment.couponDiscountText.setVisibility(View.GONE);
		}
	}

	@Override
	public void OnStart() {
		LoadingUtil.show(fragment.getActivity());
	}

	@Override
	public void OnError(String paramString) {
		fragment.showToast(paramString);
		LoadingUtil.hide();
	}

	@Override
	public void OnCancel() {
		LoadingUtil.hide();
	}
}
