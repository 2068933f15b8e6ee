package com.cmcc.wificity.newspapers.newslist;

import android.content.Context;

import com.cmcc.wificity.newspapers.entity.NewspapersDetailJSON;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

/** Loads one news story (queryNewsDetailsAction). */
public final class NewsDetailRequest extends AbstractWebLoadManager<NewspapersDetailJSON> {
	public NewsDetailRequest(Context context, String url) {
		super(context, url);
	}

	@Override
	protected NewspapersDetailJSON paserJSON(String result) {
		JSONObject json = DataUtils.stringToJsonObject(result);
		if (json == null) {
			return null;
		}
		NewspapersDetailJSON detail = new NewspapersDetailJSON();
		detail.code = json.optString("code");
		detail.message = json.optString("message");
		JSONObject story = json.optJSONObject("result");
		if (story != null) {
			detail.title = story.optString("TITLE");
			detail.site = story.optString("SITE");
			detail.displayTime = story.optString("DISPLAY_TIME");
			detail.content = story.optString("CONTENT");
		}
		return detail;
	}
}
