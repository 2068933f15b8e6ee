package com.cylalix.wicity.core;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses server replies; text that is empty or not JSON gives null.
 */
public final class DataUtils {

	public static JSONObject stringToJsonObject(String str) {
		if (StringUtil.isNullOrWhitespaces(str)) {
			return null;
		}
		try {
			return new JSONObject(str.trim());
		} catch (JSONException e) {
			Log.w("DataUtils", "not a JSON object: " + e.getMessage());
			return null;
		}
	}

	public static JSONArray stringToJsonArray(String str) {
		if (StringUtil.isNullOrWhitespaces(str)) {
			return null;
		}
		try {
			return new JSONArray(str.trim());
		} catch (JSONException e) {
			Log.w("DataUtils", "not a JSON array: " + e.getMessage());
			return null;
		}
	}
}
