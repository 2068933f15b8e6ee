package com.cmcc.wificity.movie.loader;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wificity.movie.bean.NearbyCinemaBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NearbyCinemaParser extends HttpLoader {
	private final static String TAG = NearbyCinemaParser.class.getSimpleName();

	public NearbyCinemaParser(Context appContext, String task) {
		super(appContext, task);
	}

	@Override
	protected final Object parse(String response) {
		return executeAsync(response);
	}

	private static NearbyCinemaBean executeAsync(String response) {
		JSONObject object = null;
		NearbyCinemaBean nearbyCinema = null;
		if (!TextUtils.isEmpty(response)) {
			try {
				object = new JSONObject(response);
			} catch (JSONException e) {
				e.printStackTrace();
				return nearbyCinema;
			}
			nearbyCinema = new NearbyCinemaBean();
			nearbyCinema.code = object.optString("code");
			nearbyCinema.message = object.optString("message");
			JSONArray jarray = null;
			jarray = object.optJSONArray("result");
			int length = jarray == null ? 0 : jarray.length();
			List<NearbyCinemaBean.Result> cinemas = new ArrayList<NearbyCinemaBean.Result>(
					length);
			for (int i = 0; i < length; i++) {
				NearbyCinemaBean.Result rest = new NearbyCinemaBean.Result();
				try {
					JSONObject jo = jarray.getJSONObject(i);
					rest.FIRM_ID = jo.optString("FIRM_ID");
					rest.FIRM_CINEMA_ID = jo.optString("FIRM_CINEMA_ID");
					rest.FIRM_CINEMA_NAME = jo.optString("FIRM_CINEMA_NAME");
					rest.ONLINE_SEAT_FLAG = jo.optString("ONLINE_SEAT_FLAG");
					rest.T_TICKET_FLAG = jo.optString("T_TICKET_FLAG");
					rest.REMAIN_NUM = jo.optString("REMAIN_NUM");
					rest.LOWEST_PRICE = jo.optString("LOWEST_PRICE");
					rest.ADDRESS = jo.optString("ADDRESS");
					rest.DISTANCE = jo.optString("DISTANCE");
					rest.LONGITUDE = jo.optString("LONGITUDE");
					rest.LATITUDE = jo.optString("LATITUDE");
					rest.PHONE = jo.optString("PHONE");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				cinemas.add(rest);
			}

			nearbyCinema.result = cinemas;
		}
		return nearbyCinema;
	}

}
