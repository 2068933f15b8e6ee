package com.cmcc.wificity.sjgo.parser;

import android.content.Context;

import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.goods.bean.CityCoupon;
import com.cmcc.wificity.sjgo.utils.StringUtils;
import com.cylalix.afinal.http.HttpRequest;

import org.json.JSONObject;

/** The city coupon the order gets (code as the result's message, amount as its result). */
public final class TempCouponParser extends HttpRequest {

	public TempCouponParser(Context context, String url) {
		super(context, url);
	}

	@Override
	protected Object paserJSON(String json) {
		if (StringUtils.isEmpty(json)) {
			return null;
		}
		try {
			JSONObject object = new JSONObject(json);
			ResultBean result = new ResultBean();
			result.setResult_code(object.optString("status"));
			result.setResult_msg(object.optString("msg"));
			JSONObject data = object.optJSONObject("data");
			if (data != null) {
				CityCoupon coupon = new CityCoupon();
				coupon.amount = data.optString("amount");
				result.setResult(coupon);
				result.setResult_msg(data.optString("code"));
			}
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
