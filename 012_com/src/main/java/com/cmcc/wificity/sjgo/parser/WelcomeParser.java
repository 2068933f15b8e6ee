/*
 * Reads the splash-page reply's "data" object into a WelcomeBean with ad image, ad note, isUsed
 * and showTime. Top-level fields are ignored, and empty input, bad JSON or no "data" object return
 * null.
 */
package com.cmcc.wificity.sjgo.parser;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wificity.sjgo.bean.WelcomeBean;
import com.cylalix.afinal.http.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 启动页
 * @category 启动页parser
 */
public final class WelcomeParser extends HttpRequest {
	
	public WelcomeParser(Context context, String url) {
		super(context, url);
	}

	private static WelcomeBean parseWelcome(String json) {
		if (!TextUtils.isEmpty(json)) {
			try {
				JSONObject jsonData = new JSONObject(json).optJSONObject("data");
				if (jsonData != null) {
					WelcomeBean bean = new WelcomeBean();
					bean.setAdImg(jsonData.optString("adImg"));
					bean.setAdNote(jsonData.optString("adNote"));
					bean.setIsUsed(jsonData.optString("isUsed"));
					// showTime stays a string and isUsed is not interpreted here, so any
					// conversion is left to the caller. Missing keys give "".
					bean.setShowTime(jsonData.optString("showTime"));
					return bean;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	@Override
	protected final Object paserJSON(String json) {
		return parseWelcome(json);
	}
}
