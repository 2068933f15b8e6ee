/*
 * Reads the "state" field of a status response as a string, giving an empty string when the field
 * is missing or the text is not valid JSON.
 */
package com.cmcc.wificity.busplusnew.manager;

import android.content.Context;

import com.cmcc.wificity.core.storage.AbstractWebLoader;

import org.json.JSONException;
import org.json.JSONObject;

public class CygcStatusManager extends AbstractWebLoader<String> {

	public CygcStatusManager(Context context, String cacheID) {
		super(context, cacheID);
	}

	@Override
	protected String paserJSON(String jsonString) {
		String result = "";
		try {
			JSONObject json = new JSONObject(jsonString);
			result = json.optString("state");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

}
