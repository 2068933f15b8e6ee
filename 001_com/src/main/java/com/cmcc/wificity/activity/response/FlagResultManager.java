/*
 * Reads a code/message reply into a TripleStringBean (code, label, value), taking value from the
 * FLAG field of the first result entry when there is one.
 */
package com.cmcc.wificity.activity.response;

import android.content.Context;

import com.cmcc.wificity.activity.bean.TripleStringBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 返回的code、message及FLAG的解析
 */
public final class FlagResultManager extends AbstractWebLoadManager{

	public FlagResultManager(Context context, String method) {
		super(context, method);
	}
	
	@Override
	protected Object paserJSON(String value) {
		return parseFlagResult(value);
	}
	
	/**
	 * 功能描述：
	 * 	解析code、message以及result第一项中的FLAG
	 */
	private static TripleStringBean parseFlagResult(String value) {
		JSONObject jsonObject = DataUtils.stringToJsonObject(value);
		// Null comes only from text that does not parse as an object; otherwise a bean is returned
		// even without a result array.
		if(jsonObject != null) {
			TripleStringBean metroBean = new TripleStringBean();
			metroBean.code = jsonObject.optString("code");
			metroBean.label = jsonObject.optString("message");
			
			JSONArray jsonArray = jsonObject.optJSONArray("result");
			if(jsonArray != null && jsonArray.length() > 0) {
				try {
					// Only index 0 is read. getJSONObject throws if that entry is not an object;
					// the exception is caught and value is left unset.
					JSONObject jObject = jsonArray.getJSONObject(0);
					if(jObject != null) {
						metroBean.value = jObject.optString("FLAG");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			return metroBean;
		}
		return null;
	}
}
