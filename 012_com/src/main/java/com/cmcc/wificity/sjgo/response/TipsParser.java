/*
 * Parses a tips reply into a ResultBean whose result is the tips string inside data.
 */
package com.cmcc.wificity.sjgo.response;

import android.content.Context;

import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.utils.Validator;
import com.cylalix.afinal.manager.AbstractManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @title：解析提示信息
 */
public final class TipsParser extends AbstractManager {

	public TipsParser(Context context, String url) {
		super(context, url);
	}

	@Override
	protected Object paserJSON(String json) {
		return parseTips(json);
	}
	
	/*------------------------------------------------------------------------- private ------------------------------------------------------------------*/
	
	/**
	 * 解析提示信息，无data时返回null
	 * @param json json
	 * @return result
	 */
	private static ResultBean parseTips(String json) {
		ResultBean result = null;
		if (!Validator.isNullLiteralOrEmpty(json)) {
			JSONObject jsonObject = null;
			JSONObject data;
			try {
				jsonObject = new JSONObject(json);
				result = new ResultBean();
				result.setResult_code(jsonObject.optString("status"));
				result.setResult_msg(jsonObject.optString("msg"));
				data = jsonObject.optJSONObject("data");
				// Without a data object the method returns null even though status and msg were
				// read, so callers cannot tell this case from empty input. A data object without
				// tips yields an empty string.
				if (data != null) {
				    result.setResult(data.optString("tips"));
				} else {
					return null;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return result;
	}
}
