package com.cmcc.wificity.sjgo.coupons.parser;

import android.content.Context;

import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.utils.StringUtils;

import org.json.JSONObject;

/** How many unused coupons the user holds: the result is the count. */
public final class CouponCountParser extends com.cylalix.afinal.parser.BaseParser {

	public CouponCountParser(Context context, String url) {
		super(context, url);
	}

	@Override
	protected final Object paserJSON(String json) {
		ResultBean result = new ResultBean();
		if (StringUtils.isEmpty(json)) {
			return result;
		}
		try {
			JSONObject object = new JSONObject(json);
			result.setResult_code(object.optString("status"));
			result.setResult_msg(object.optString("msg"));
			result.setResult(object.optInt("data"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
