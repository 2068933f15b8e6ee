/*
 * Extracts the "tips" string from a reply's "data" object into a ResultBean that also carries
 * status and msg. Empty input, bad JSON or a "data" that is not an object return null.
 */
package com.cmcc.wificity.sjgo.parser;

import android.content.Context;

import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.utils.StringUtils;
import com.cylalix.afinal.http.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

public final class TipsParser extends HttpRequest {
	
	public TipsParser(Context context, String url) {
		super(context, url);
	}
	
	private static ResultBean parseTips(String jsonStr) {
		if (StringUtils.isEmpty(jsonStr))
			return null;
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			ResultBean bean = new ResultBean();
			bean.setResult_code(jsonObject.optString("status"));
			bean.setResult_msg(jsonObject.optString("msg"));
			JSONObject jsonData = jsonObject.optJSONObject("data");
			if (jsonData != null) {
				// A missing "tips" key becomes an empty string through optString, not null.
				bean.setResult(jsonData.optString("tips"));
				return bean;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected final Object paserJSON(String json) {
		return parseTips(json);
	}
}
