package com.cmcc.wificity.activity.city;

import android.content.Context;

import com.cmcc.wificity.activity.bean.KeyValueBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

/**
 * Posts a Yiji pay request and reduces the answer to result (key) and resultdesc (value, read as
 * orderNo|partnerId|token by the caller); null for an empty or unreadable body.
 */
public final class YijifuLoader extends AbstractWebLoadManager {

	public YijifuLoader(Context context, String url, int timeout) {
		super(context, url, timeout);
	}

	@Override
	protected final Object paserJSON(String json) {
		if (json == null || json.equals("") || json.equalsIgnoreCase("null")) {
			return null;
		}
		JSONObject jsonObject = DataUtils.stringToJsonObject(json);
		if (jsonObject == null) {
			return null;
		}
		KeyValueBean bean = new KeyValueBean();
		bean.key = jsonObject.optString("result");
		bean.value = jsonObject.optString("resultdesc");
		return bean;
	}
}
