package com.cmcc.wificity.app.tour.ticket;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

/**
 * Loads a reply that carries only {"result_code"} (e.g. checkCQMobilePhone).
 */
public class ResultHeadManager extends AbstractWebLoadManager<ResultHeadBean> {

	public ResultHeadManager(Context context, String url) {
		super(context, url);
	}

	@Override
	protected ResultHeadBean paserJSON(String result) {
		JSONObject json = DataUtils.stringToJsonObject(result);
		if (json == null) {
			return null;
		}
		ResultHeadBean bean = new ResultHeadBean();
		bean.setResult_code(json.optString("result_code"));
		return bean;
	}
}
