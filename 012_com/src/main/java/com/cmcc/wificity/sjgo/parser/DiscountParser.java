/*
 * Reads a discount reply into a ResultBean with status and msg. When "data" is an object, it also
 * gets a DiscountBean holding the result text and the numeric discount. Only empty or unparsable
 * input gives null.
 */
package com.cmcc.wificity.sjgo.parser;

import android.content.Context;

import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.goods.bean.DiscountBean;
import com.cmcc.wificity.sjgo.utils.StringUtils;
import com.cylalix.afinal.http.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 折扣
 * @category 折扣parser
 */
public final class DiscountParser extends HttpRequest {
	
	public DiscountParser(Context context, String url) {
		// Uses the four-argument super constructor with "utf-8" and null, where the sibling
		// parsers pass only context and url.
		super(context, url, "utf-8", null);
	}
	
	private static ResultBean parseDiscount(String json) {
		if (!StringUtils.isEmpty(json)) {
			try {
				JSONObject jsonObject = new JSONObject(json);
				ResultBean bean = new ResultBean();
				bean.setResult_code(jsonObject.optString("status"));
				bean.setResult_msg(jsonObject.optString("msg"));
				JSONObject jsonData = jsonObject.optJSONObject("data");
				if (jsonData != null) {
					DiscountBean lBean = new DiscountBean();
					lBean.result = jsonData.optString("result");
					// optDouble yields NaN, not zero, when "discount" is absent or not numeric.
					lBean.discount = jsonData.optDouble("discount");
					bean.setResult(lBean);
				}
				return bean;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	@Override
	protected final Object paserJSON(String json) {
		return parseDiscount(json);
	}
}
