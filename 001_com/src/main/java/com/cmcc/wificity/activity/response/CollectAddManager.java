/*
 * Turns the JSON reply to an add-to-favourites request into a CollectAddBean holding resultMsg and
 * resultCode, or null when the reply is blank or does not parse.
 */
package com.cmcc.wificity.activity.response;

import android.content.Context;

import com.cmcc.wificity.activity.bean.CollectAddBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：
 *  对返回的json的解析
 */
public final class CollectAddManager extends AbstractWebLoadManager {

	public CollectAddManager(Context context, String method) {
		super(context, method);
	}

	@Override
	protected Object paserJSON(String value) {
		return parseCollectAdd(value);
	}
	
	/**
	 * 功能描述：
	 * 	收藏成功解析
	 */
	private static CollectAddBean parseCollectAdd(String value) {
		// Null, empty, "null" and "{}" replies all return null before any parsing is tried.
		if(value == null || "".equals(value) || "null".equalsIgnoreCase(value) || "{}".equalsIgnoreCase(value))
			return null;
		CollectAddBean station = new CollectAddBean();
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(value);
			station.setResultMsg(jsonObject.getString("resultMsg"));
			station.setResultCode(jsonObject.getString("resultCode"));
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
		
		// jsonObject stays null only if the constructor threw. If just a getString call failed,
		// the partly filled bean is still returned.
		if (jsonObject == null) 
			return null;
		return station;
	}
}
