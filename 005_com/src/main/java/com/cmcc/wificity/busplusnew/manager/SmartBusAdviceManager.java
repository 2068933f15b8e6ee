/*
 * Reads a feedback-submission response as a message string: "" means it was accepted, and any
 * other value is text describing the failure.
 */
package com.cmcc.wificity.busplusnew.manager;

import android.content.Context;

import com.cmcc.wificity.core.storage.AbstractWebLoader;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

/**
 * 意见反馈类
 */
public class SmartBusAdviceManager extends AbstractWebLoader<String> {

	public SmartBusAdviceManager(Context context, String pointURL) {
		super(context, pointURL);
	}

	/**
	 * 意见反馈，返回是否提交成功
	 */
	@Override
	protected String paserJSON(String psRes) {
		String resultMsg = "";
		JSONObject json = DataUtils.stringToJsonObject(psRes);
		if (json == null) {
			resultMsg = "提交意见失败";
		} else {
			// A missing error key defaults to "1" and so counts as a failure; only the exact
			// string "0" leaves the message empty, and an absent message falls back to the fixed
			// failure text.
			String error = json.optString("error", "1");
			if(!"0".equals(error)) {
				resultMsg = json.optString("message", "提交意见失败");
			}
		}
		return resultMsg;
	}

}
