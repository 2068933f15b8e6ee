/*
 * Parses the reply to a favourites query into a CollectAddQueryBean with resultMsg, appId and
 * resultCode, and returns null for blank or unparseable text.
 */
package com.cmcc.wificity.activity.response;

import android.content.Context;

import com.cmcc.wificity.activity.bean.CollectAddQueryBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：
 *  对返回的json的解析
 */
public final class CollectAddQueryManager extends AbstractWebLoadManager {

	public CollectAddQueryManager(Context context, String method) {
		super(context, method);
	}

	@Override
	protected Object paserJSON(String value) {
		return parseCollectAddQuery(value);
	}
	
	/**
	 * 功能描述：
	 * 	能判断你是否收藏了该页面
	 */
	private static CollectAddQueryBean parseCollectAddQuery(String value) {

		// The same four blank forms as the add reply (null, "", "null", "{}") return null without
		// parsing.
		if(value == null || "".equals(value) || "null".equalsIgnoreCase(value) || "{}".equalsIgnoreCase(value))
			return null;
		CollectAddQueryBean station = new CollectAddQueryBean();
		JSONObject jsonObject = null;
		try {
			// getString throws on a missing key, so the fields after the first absent one stay
			// unset, yet the bean is still returned below.
			jsonObject = new JSONObject(value);
			station.setResultMsg(jsonObject.getString("resultMsg"));
			station.setAppId(jsonObject.getString("appId"));
			station.setResultCode(jsonObject.getString("resultCode"));
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
		
		if (jsonObject == null) 
			return null;
		return station;
	}
}
