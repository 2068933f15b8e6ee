/*
 * Handles the check of a typed coupon code. A "200" result whose GoodsItemBean has name "1" stores
 * the code and its price as cqCouponCode and cqCouponAmount, shows the saving combined with
 * couponDiscountAmount, updates the hint and refreshes the price. Any other result clears both
 * fields to "" and 0, shows an unavailable dialog and refreshes the price. OnError shows a dialog
 * but leaves the fields as they were.
 */
package com.cmcc.wificity.sjgo.order;

import android.text.Html;
import android.view.View;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.goods.bean.GoodsItemBean;
import com.cmcc.wificity.sjgo.utils.DoubleUtil;
import com.cmcc.wificity.sjgo.utils.LoadingUtil;
import com.cmcc.wificity.sjgo.view.MessageDialog;
import com.cylalix.afinal.callback.ParseCallback;

final class DiscountCallback implements ParseCallback {
	private final String couponCode;
	final OrderFragment fragment;

	DiscountCallback(OrderFragment fragment, String couponCode) {
		this.fragment = fragment;
		this.couponCode = couponCode;
	}

	@Override
	public void OnPaserComplete(Object t) {
		ResultBean goodsBean = (ResultBean) t;
		LoadingUtil.hide();
		if (goodsBean != null && "200".equals(goodsBean.getResult_code())) {
			if (goodsBean.getResult() != null) {
				// Stored before the name check, so cqCityCoupon keeps even a rejected result.
				fragment.cqCityCoupon = (GoodsItemBean) goodsBean.getResult();
				// The name field acts as the acceptance flag, and only the exact string "1"
				// accepts the code.
				if ("1".equals(fragment.cqCityCoupon.name)) {
					fragment.cqCouponCode = couponCode;
					fragment.cqCouponAmount = fragment.cqCityCoupon.price;
					// The saving shown adds this code's price to any amount CouponCallback already
					// stored in couponDiscountAmount.
					fragment.couponDiscountText.setText(Html.fromHtml("节省" + "<font color=\"#999999\"> " + "￥"
							+ DoubleUtil.add(fragment.cqCouponAmount, fragment.couponDiscountAmount) + "</font>"));
					fragment.couponDiscountText.setVisibility(View.VISIBLE);
					fragment.discountHintText.setText("抵" + DoubleUtil.add(fragment.cqCouponAmount, fragment.couponDiscountAmount) + "元券");
					fragment.refreshPrice(false);
				} else {
					// Clearing here stops a code accepted earlier from still counting once a new
					// one is rejected.
					fragment.cqCouponCode = "";
					fragment.cqCouponAmount = 0;
					MessageDialog.create(fragment.getActivity(), "优惠券不可用").show();
					fragment.refreshPrice(false);
				}
			} else {
				fragment.cqCouponCode = "";
				fragment.cqCouponAmount = 0;
				MessageDialog.create(fragment.getActivity(), "优惠券不可用").show();
				fragment.refreshPrice(false);
			}
		} else {
			fragment.cqCouponCode = "";
			fragment.cqCouponAmount = 0;
			MessageDialog.create(fragment.getActivity(), "优惠券不可用").show();
			fragment.refreshPrice(false);
		}
	}

	@Override
	public void OnStart() {
		LoadingUtil.show(fragment.getActivity());
	}

	@Override
	public void OnError(String paramString) {
		LoadingUtil.hide();
		// Unlike the rejection branches, a request error neither resets cqCouponCode and
		// cqCouponAmount nor refreshes the price.
		MessageDialog.create(fragment.getActivity(), R.string.region_request_nok).show();
	}

	@Override
	public void OnCancel() {
		LoadingUtil.hide();
	}
}
