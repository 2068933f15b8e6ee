/*
 * Extracts the feedback content string from a response whose error field equals "0"; otherwise
 * returns null.
 */
package com.cmcc.wificity.busplusnew.manager;

import android.content.Context;

import com.cmcc.wificity.core.storage.AbstractWebLoader;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

/**
 * 获取意见反馈内容的类
 */
public class SmartBusContentManager extends AbstractWebLoader<String> {

	public SmartBusContentManager(Context context, String pointURL) {
		super(context, pointURL);
	}

	/**
	 * 获取意见反馈内容的方法
	 */
	@Override
	protected String paserJSON(String psRes) {
		String feedBackContent = null;
		JSONObject json = DataUtils.stringToJsonObject(psRes);
		if (json != null) {
			String error = json.optString("error");
			if (error != null && "0".equals(error)) {
				// The null fallback makes a missing content key return null, the same value as a
				// failed response, so the caller cannot tell the two apart.
				feedBackContent = json.optString("content", null);
			}
		}
		return feedBackContent;
	}

}
