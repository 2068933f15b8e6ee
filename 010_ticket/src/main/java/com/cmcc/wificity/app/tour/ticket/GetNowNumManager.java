package com.cmcc.wificity.app.tour.ticket;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

/**
 * Loads the tickets left (getActivityNowTicket): {"result_code","activityNowTicket"}; -1 when unknown.
 */
public class GetNowNumManager extends AbstractWebLoadManager<Integer> {

	public GetNowNumManager(Context context, String url) {
		super(context, url);
	}

	@Override
	protected Integer paserJSON(String result) {
		JSONObject json = DataUtils.stringToJsonObject(result);
		if (json == null || !"000".equals(json.optString("result_code"))) {
			return -1;
		}
		return json.optInt("activityNowTicket", -1);
	}
}
