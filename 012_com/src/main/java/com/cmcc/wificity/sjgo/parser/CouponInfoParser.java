package com.cmcc.wificity.sjgo.parser;

import android.content.Context;

import com.cmcc.wificity.sjgo.bean.CouponBean;
import com.cmcc.wificity.sjgo.utils.StringUtils;
import com.cylalix.afinal.http.HttpRequest;

import org.json.JSONObject;

/** Checks a coupon code typed for the order: its amount, or the server's reason. */
public final class CouponInfoParser extends HttpRequest {

	public CouponInfoParser(Context context, String url) {
		super(context, url);
	}

	@Override
	protected Object paserJSON(String json) {
		if (StringUtils.isEmpty(json)) {
			return null;
		}
		try {
			JSONObject object = new JSONObject(json);
			CouponBean coupon = new CouponBean();
			coupon.setResult_code(object.optString("status"));
			coupon.setResult_msg(object.optString("msg"));
			JSONObject data = object.optJSONObject("data");
			if (data != null) {
				coupon.setCouponCode(data.optString("couponCode"));
				coupon.setCouponName(data.optString("couponName"));
				coupon.setCouponAmt(data.optString("couponAmt"));
				coupon.setSaleAmt(data.optString("saleAmt"));
				coupon.setErrCode(data.optString("errCode"));
				coupon.setErrMsg(data.optString("errMsg"));
			}
			return coupon;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
