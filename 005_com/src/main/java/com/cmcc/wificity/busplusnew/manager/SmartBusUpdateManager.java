/*
 * Parses an update check response into one SmartBusUpdateBean that holds the model, version,
 * content text, time, update URL, and the need and force flags, all as strings.
 */
package com.cmcc.wificity.busplusnew.manager;

import android.content.Context;

import com.cmcc.wificity.busplusnew.bean.SmartBusUpdateBean;
import com.cmcc.wificity.core.storage.AbstractWebLoader;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

public class SmartBusUpdateManager extends AbstractWebLoader<SmartBusUpdateBean> {

	public SmartBusUpdateManager(Context context, String loadingText) {
		super(context, loadingText);
	}

	@Override
	protected SmartBusUpdateBean paserJSON(String JSONText) {
		SmartBusUpdateBean result = null;
		JSONObject json = DataUtils.stringToJsonObject(JSONText);
		if (json == null) {
			return result;
		}
		String errorString = json.optString("error");
		// A bean is returned only when the error field is "0" and a content object exists;
		// otherwise the result is null. Each field falls back to an empty string, so the flag
		// values must be compared as text.
		if (errorString != null && "0".equals(errorString)) {
			JSONObject content = json.optJSONObject("content");
			if (content != null) {
				result = new SmartBusUpdateBean();
				result.setModel(content.optString("model",""));
				result.setVersion(content.optString("version",""));
				result.setContent(content.optString("content",""));
				result.setTime(content.optString("time",""));
				result.setUpdateURL(content.optString("updateURL",""));
				result.setNeedUpdate(content.optString("needUpdate",""));
				result.setForceUpdate(content.optString("forceUpdate",""));
			}
		}
		return result;
	}

}
