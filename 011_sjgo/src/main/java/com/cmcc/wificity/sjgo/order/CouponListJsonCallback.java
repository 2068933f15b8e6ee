/*
 * Loads the coupons on offer from a raw JSON response and shows them in couponDialog. The list is
 * cleared, then filled from data.couponList using the couponcode, couponname and cut_amount
 * fields, and the list view is updated before the dialog opens. A non-200 status shows the
 * response's msg in a dialog. An empty or missing array shows a no-coupons dialog. A missing data
 * object shows nothing.
 */
package com.cmcc.wificity.sjgo.order;

import android.util.Log;

import com.cmcc.wificity.sjgo.bean.Coupon;
import com.cmcc.wificity.sjgo.utils.LoadingUtil;
import com.cmcc.wificity.sjgo.view.MessageDialog;
import com.cylalix.wicity.core.afinal.http.AjaxCallBack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class CouponListJsonCallback extends AjaxCallBack<Object> {
	final OrderFragment fragment;
	
	CouponListJsonCallback(OrderFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onFailure(Throwable t, String strMsg) {
		super.onFailure(t, strMsg);
		LoadingUtil.hide();
	}

	@Override
	public void onStart() {
		super.onStart();
		LoadingUtil.show(fragment.getActivity());
	}

	@Override
	public void onSuccess(Object t) {
		super.onSuccess(t);
		LoadingUtil.hide();
		Log.e("zzzzzzzzz", "t.tostring = " + t.toString());
		// Cleared before parsing, so an empty, failed or malformed response leaves no coupons from
		// an earlier request.
		fragment.couponList.clear();

		try {
			// Text that is not a JSON object throws JSONException, which is only printed below.
			final JSONObject jsonObject = new JSONObject(t.toString());
			final String status = jsonObject.optString("status");
			// optString gives an empty string when status is absent, so such a response takes the
			// else branch and shows msg.
			if ("200".equalsIgnoreCase(status)) {
				final JSONObject dataJSonObject = jsonObject.optJSONObject("data");
				if (dataJSonObject != null) {
					final JSONArray jsonArray = dataJSonObject.optJSONArray("couponList");
					if (jsonArray != null && jsonArray.length() > 0) {
						for (int i = 0; i < jsonArray.length(); i++) {
							Coupon coup = new Coupon();
							// An element that is not an object throws here, keeping the coupons
							// added so far without opening the dialog.
							final JSONObject json = jsonArray.getJSONObject(i);

							coup.setCouponcode(json.optString("couponcode"));
							coup.setCouponname(json.optString("couponname"));
							// The cut_amount value is kept as the discount string, unparsed.
							coup.setDiscount(json.optString("cut_amount"));

							Log.e("zzzzzzz",
									"couponname = " + json.optString("couponname"));
							Log.e("zzzzzzz",
									"cut_amount = " + json.optString("cut_amount"));

							fragment.couponList.add(coup);
						}
						if (fragment.couponList != null && fragment.couponList.size() > 0) {
							fragment.updateCouponListview();
							// 弹出可选优惠券列表
							fragment.couponDialog.show();
						}
					} else {
						MessageDialog.create(fragment.getActivity(), "没有可用的优惠券!").show();
					}
				}
			} else {
				MessageDialog.create(fragment.getActivity(), jsonObject.optString("msg")).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
