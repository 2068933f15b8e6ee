/*
 * Handles the reply to a coupon-list request made for HomeFragment: it shows the loading indicator
 * on start, hides it on each outcome, and on success rebuilds fragment.coupons from the JSON text.
 * A reply succeeds when its "status" equals "200", ignoring case. The coupons are then read from
 * data.couponList, each copied field by field into a Coupon, and the filled list is handed to
 * showAvailableCoupons. A different status shows the server's "msg" text, an empty or missing
 * couponList shows a no-coupons message, and unparsable JSON shows a parse-failure message.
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

final class CouponListCallback2 extends AjaxCallBack<Object> {

    final HomeFragment fragment;

    CouponListCallback2(HomeFragment fg) {
        fragment = fg;
    }

    @Override
    public void onFailure(Throwable t, String strMsg) {
        super.onFailure(t, strMsg);
        LoadingUtil.dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        LoadingUtil.show(fragment.getActivity());
    }

    @Override
    public void onSuccess(Object result) {
        super.onSuccess(result);
        LoadingUtil.dismiss();
        // The list is cleared before parsing, so every path below that does not add coupons leaves
        // it empty instead of holding the previous reply's coupons.
        fragment.coupons.clear();
        String jsonstr = result.toString();
        try {
            JSONObject obj = new JSONObject(jsonstr);
            String msg = obj.optString("status");
            if ("200".equalsIgnoreCase(msg)) {
                JSONObject dataObj = obj.optJSONObject("data");
                // When "data" is missing the method ends without a dialog, and the coupon list
                // stays cleared.
                if (dataObj != null) {
                    JSONArray couponArray = dataObj.optJSONArray("couponList");
                    if (couponArray != null && couponArray.length() > 0) {
                        for (int i = 0; i < couponArray.length(); i++) {
                            Coupon coupon = new Coupon();
                            // getJSONObject throws if an array element is not an object. That
                            // jumps to the parse-failure dialog and keeps the coupons already
                            // added in the list.
                            JSONObject couponObj = couponArray.getJSONObject(i);
                            coupon.setCouponcode(couponObj.optString("couponcode"));
                            coupon.setCouponname(couponObj.optString("couponname"));

                            Log.e("zzzzzzz",
                                    "couponname = " + couponObj.optString("couponname"));

                            coupon.setDiscount(couponObj.optString("discount"));
                            coupon.setDiscountupto(couponObj.optString("discountupto"));
                            coupon.setScopetype(couponObj.optString("scopetype"));
                            coupon.setInstractions(couponObj.optString("instractions"));
                            fragment.coupons.add(coupon);
                        }
                        if (fragment.coupons != null && fragment.coupons.size() > 0) {
                            fragment.showAvailableCoupons(fragment.coupons);
                        }
                    } else {
                        MessageDialog.create(fragment.getActivity(), "暂无优惠券可领!").show();
                    }
                }
            } else {
                MessageDialog.create(fragment.getActivity(), obj.optString("msg")).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            MessageDialog.create(fragment.getActivity(), "数据解析失败!").show();
        }
    }
}
