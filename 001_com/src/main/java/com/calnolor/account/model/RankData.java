package com.calnolor.account.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 流量Top10：每项为访问地址(URL)和所用流量(traffic)
 */
public final class RankData {

	public List<HashMap<String, String>> rankList = new ArrayList<HashMap<String, String>>();

	public final void loadFromArray(JSONArray array) throws JSONException {
		for (int i = 0; i < array.length(); i++) {
			JSONObject item = array.getJSONObject(i);
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("URL", item.optString("URL"));
			map.put("traffic", item.optString("traffic"));
			rankList.add(map);
		}
	}
}
