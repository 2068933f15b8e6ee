/*
 * Turns a response body into the coupon instructions text, through the parser hook that hands the
 * raw string to parseInstructions.
 */
package com.cmcc.wificity.sjgo.coupons.parser;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 优惠券使用说明的json解析
 */
public final class CouponInstructionsParser extends
		com.cylalix.afinal.parser.BaseParser {

	public CouponInstructionsParser(Context context, String b2cRequestUrl) {
		super(context, b2cRequestUrl);
	}

	/**
	 * Returns null when the text is not JSON, status is not "200" or there is no data object; a
	 * data object without instructions gives the empty string from optString.
	 */
	private static String parseInstructions(String s) {
		JSONObject jsonObject;
		String instructions = null;
		try {
			jsonObject = new JSONObject(s);
			// 先取status判断是否成功
			String status = jsonObject.optString("status");
			if ("200".equals(status)) {
				JSONObject dataObject = jsonObject.optJSONObject("data");
				if (dataObject != null) {
					instructions = dataObject.optString("instructions");
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return instructions;
	}

	@Override
	protected final Object paserJSON(String s) {
		return parseInstructions(s);
	}
}
