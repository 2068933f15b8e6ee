package com.cmcc.wificity.newad;

import android.content.Context;

import org.json.JSONObject;

/**
 * Reports an opened ad (ad_syn_req).
 */
public class NewAdPageManager extends NewAdAbstractWebLoadManager<NewAdPage> {

	public NewAdPageManager(Context context, String url) {
		super(context, url);
	}

	@Override
	protected NewAdPage paserJSON(String rawData) {
		JSONObject json = rawData == null ? null : com.cylalix.wicity.core.DataUtils.stringToJsonObject(rawData);
		if (json == null) {
			return null;
		}
		NewAdPage page = new NewAdPage();
		page.service_name = json.optString("service_name");
		page.result = json.optString("result");
		page.resultdesc = json.optString("resultdesc");
		return page;
	}
}
