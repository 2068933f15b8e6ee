/*
 * Turns a nearby-cinema response into a NearbyCinemaBean with code, message and one Result per
 * element of the result array. It builds the JSONObject directly and returns null when the text is
 * empty or not valid JSON.
 */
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
			// A missing result array gives length 0, so the loop is skipped and result is set to
			// an empty list.
			int length = jarray == null ? 0 : jarray.length();
			List<NearbyCinemaBean.Result> cinemas = new ArrayList<NearbyCinemaBean.Result>(
					length);
			for (int i = 0; i < length; i++) {
				NearbyCinemaBean.Result cinema = new NearbyCinemaBean.Result();
				try {
					// getJSONObject throws when an element is not an object. The catch then leaves
					// this Result with default fields, and it is still added, so the list has one
					// entry per array element.
					JSONObject cinemaJson = jarray.getJSONObject(i);
					// Every field is copied as a string with optString, so missing keys become
					// empty strings, and DISTANCE, LONGITUDE and LATITUDE stay unparsed text.
					cinema.FIRM_ID = cinemaJson.optString("FIRM_ID");
					cinema.FIRM_CINEMA_ID = cinemaJson.optString("FIRM_CINEMA_ID");
					cinema.FIRM_CINEMA_NAME = cinemaJson.optString("FIRM_CINEMA_NAME");
					cinema.ONLINE_SEAT_FLAG = cinemaJson.optString("ONLINE_SEAT_FLAG");
					cinema.T_TICKET_FLAG = cinemaJson.optString("T_TICKET_FLAG");
					cinema.REMAIN_NUM = cinemaJson.optString("REMAIN_NUM");
					cinema.LOWEST_PRICE = cinemaJson.optString("LOWEST_PRICE");
					cinema.ADDRESS = cinemaJson.optString("ADDRESS");
					cinema.DISTANCE = cinemaJson.optString("DISTANCE");
					cinema.LONGITUDE = cinemaJson.optString("LONGITUDE");
					cinema.LATITUDE = cinemaJson.optString("LATITUDE");
					cinema.PHONE = cinemaJson.optString("PHONE");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				cinemas.add(cinema);
			}

			nearbyCinema.result = cinemas;
		}
		return nearbyCinema;
	}

}
