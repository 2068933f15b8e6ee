package com.cmcc.wificity.app.tour.ticket;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

/**
 * Asks whether the user may still buy tickets of an activity (checkActivityUserTimes).
 */
public class CheckManager extends AbstractWebLoadManager<CheckBean> {

	public CheckManager(Context context, String url) {
		super(context, url);
	}

	@Override
	protected CheckBean paserJSON(String result) {
		JSONObject json = DataUtils.stringToJsonObject(result);
		if (json == null) {
			return null;
		}
		CheckBean bean = new CheckBean();
		bean.setResult_code(json.optString("result_code"));
		bean.setOrderticket(json.optInt("orderticket", 0));
		return bean;
	}
}
