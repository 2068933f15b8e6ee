package com.cmcc.wificity.area10088.soft.manager;

import android.content.Context;

import com.cmcc.wificity.area10088.soft.manager.response.ApiResponse;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

import org.apache.http.HttpEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Posts one action to the zone's business server and parses the "result" of its answer. */
abstract class ZoneLoader<T> extends AbstractWebLoadManager<ApiResponse<T>> {

	ZoneLoader(Context context) {
		super(context, AppFlags.URL);
	}

	void load(AbstractWebLoadManager.OnWebLoadListener<ApiResponse<T>> listener, HttpEntity form) {
		setManagerListener(listener);
		startManager(form);
	}

	@Override
	protected ApiResponse<T> paserJSON(String json) {
		JSONObject object = object(json);
		if (object == null) {
			return null;
		}
		ApiResponse<T> response = head(object);
		if (response.isSuccess()) {
			try {
				response.result = parseResult(object);
			} catch (JSONException e) {
				response.result = null;
			}
		}
		return response;
	}

	/** The result of a successful answer (null when it holds none). */
	abstract T parseResult(JSONObject answer) throws JSONException;

	/** The first object of the answer's "result" list, or null. */
	static JSONObject first(JSONObject answer) {
		JSONArray list = answer.optJSONArray("result");
		return list == null || list.length() == 0 ? null : list.optJSONObject(0);
	}

	static JSONObject object(String json) {
		try {
			return new JSONObject(json);
		} catch (JSONException e) {
			return null;
		}
	}

	static <T> ApiResponse<T> head(JSONObject object) {
		ApiResponse<T> response = new ApiResponse<T>();
		response.code = object.optString("code");
		response.message = object.optString("message");
		return response;
	}
}
