/*
 * Turns a JSON response from the URL loaded by AbstractWebLoadManager into a ResultHeadBean
 * holding the return code, server name and error message.
 */
package com.cmcc.wificity.plus.core.manager;

import android.content.Context;

import com.cmcc.wificity.plus.core.zactivityarea.bean.ResultHeadBean;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

public class CountManager extends AbstractWebLoadManager<ResultHeadBean> {

	public CountManager(Context context, String url) {
		super(context, url);
	}

	@Override
	protected ResultHeadBean paserJSON(String jsonString) {
		JSONObject json = DataUtils.stringToJsonObject(jsonString);
		ResultHeadBean resultBean = null;
		// Empty, "{}" or "null" JSON gives a null bean; missing keys become empty strings through
		// optString.
		if (json != null && !"".equals(json.toString())
				&& !"{}".equals(json.toString())
				&& !(json.toString().equalsIgnoreCase("null"))) {
			resultBean = new ResultHeadBean();
			resultBean.setReturnCode(json
					.optString("returnCode"));
			resultBean.setServerName(json
					.optString("serverName"));
			resultBean.setErrorMsg(json
					.optString("errorMsg"));
		}
		return resultBean;
	}

}
