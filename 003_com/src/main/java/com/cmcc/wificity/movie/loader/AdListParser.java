/*
 * Turns an ad-list response into a CinemaFilmBean whose ads list mirrors the result array. parse
 * hands the text to executeAsync. That method returns null for empty text, for a null JSON object
 * or for an exception while parsing, and otherwise returns a bean with code, message and ads.
 */
package com.cmcc.wificity.movie.loader;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wificity.movie.bean.AdItemBean;
import com.cmcc.wificity.movie.bean.CinemaFilmBean;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdListParser extends HttpLoader {

	public AdListParser(Context appContext, String task) {
		super(appContext, task);
	}

	@Override
	protected final Object parse(String response) {
		return executeAsync(response);
	}

	/**
	 * Elements of result that are not JSON objects still add an AdItemBean with default fields, so
	 * ads keeps the array's length; e.g. a three-element array with one string element yields
	 * three beans, one of them blank.
	 */
	private static CinemaFilmBean  executeAsync(String response) {
		CinemaFilmBean bean = null;
		if (!TextUtils.isEmpty(response)) {
			JSONObject object;
			try {
				object = DataUtils.stringToJsonObject(response);
				if (object == null) {
					return bean;
				}
			} catch (Exception e) {
				e.printStackTrace();
				return bean;
			}
			bean = new CinemaFilmBean();
			bean.code = object.optString("code");
			bean.message = object.optString("message");
			JSONArray jarray = object.optJSONArray("result");
			// A missing result array still leaves an empty, non-null list in bean.ads.
			List<AdItemBean> ads = new ArrayList<AdItemBean>();
			if (jarray != null) {
				for (int i = 0; i < jarray.length(); i++) {
					AdItemBean ad = new AdItemBean();
					JSONObject adJson = jarray.optJSONObject(i);
					if (adJson != null) {
						ad.androidLogUrl = adJson.optString("ANDRIOD_LOG_URL");
						ad.enableStatus = adJson.optString("ENABLE_STATUS");
						ad.id = adJson.optString("ID");
						ad.linkDesc = adJson.optString("LINK_DESC");
						ad.linkUrl = adJson.optString("LINK_URL");
						ad.showTime = adJson.optString("SHOW_TIME");
						ad.type = adJson.optString("TYPE");
					}
					ads.add(ad);
				}
			}
			bean.ads = ads;
		}
		return bean;
	}
}
