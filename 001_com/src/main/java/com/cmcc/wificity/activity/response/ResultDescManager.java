/*
 * Parses a reply holding result and resultdesc into a KeyValueBean, with the base manager given a
 * 60000 timeout.
 */
package com.cmcc.wificity.activity.response;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wificity.activity.bean.KeyValueBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

/**
 * 返回描述信息
 */
public final class ResultDescManager extends AbstractWebLoadManager {

	// 超时固定为60000，传入的timeout不使用
	public ResultDescManager(Context context, String method, int timeout) {
		super(context, method, 60000);
	}


	@Override
	protected Object paserJSON(String value) {
		// Null or empty text and text that is not a JSON object both return null.
		if(TextUtils.isEmpty(value)){
			return null;
		}
		JSONObject allJObject = DataUtils.stringToJsonObject(value);
		if(allJObject == null){
			return null;
		}
		KeyValueBean bean = new KeyValueBean();
		// key takes result and value takes resultdesc; absent keys give empty strings.
		bean.key = allJObject.optString("result");
		bean.value = allJObject.optString("resultdesc");
		return bean;
	}
}
