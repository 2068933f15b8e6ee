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
			List<AdItemBean> c = new ArrayList<AdItemBean>();
			if (jarray != null) {
				for (int i = 0; i < jarray.length(); i++) {
					AdItemBean film = new AdItemBean();
					JSONObject data1 = jarray.optJSONObject(i);
					if (data1 != null) {
						film.androidLogUrl = data1.optString("ANDRIOD_LOG_URL");
						film.enableStatus = data1.optString("ENABLE_STATUS");
						film.id = data1.optString("ID");
						film.linkDesc = data1.optString("LINK_DESC");
						film.linkUrl = data1.optString("LINK_URL");
						film.showTime = data1.optString("SHOW_TIME");
						film.type = data1.optString("TYPE");
					}
					c.add(film);
				}
			}
			bean.ads = c;
		}
		return bean;
	}
}
