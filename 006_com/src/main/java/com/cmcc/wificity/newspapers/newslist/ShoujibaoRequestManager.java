package com.cmcc.wificity.newspapers.newslist;

import android.content.Context;

import com.cmcc.wificity.newspapers.entity.ShoujibaoIsbook;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

/** Asks whether the bound phone subscribes to the mobile newspaper. */
public final class ShoujibaoRequestManager extends AbstractWebLoadManager<ShoujibaoIsbook> {
	public ShoujibaoRequestManager(Context context, String url) {
		super(context, url);
	}

	@Override
	protected ShoujibaoIsbook paserJSON(String result) {
		JSONObject json = DataUtils.stringToJsonObject(result);
		if (json == null) {
			return null;
		}
		ShoujibaoIsbook isbook = new ShoujibaoIsbook();
		isbook.code = json.optString("code");
		isbook.message = json.optString("message");
		isbook.isbook = "1".equals(json.optString("isbook"));
		isbook.cityName = json.optString("cityName");
		return isbook;
	}
}
