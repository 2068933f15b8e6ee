package com.calnolor.account.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的订单：每条订单有标题和明细(key/value列表)
 */
public final class AccountBillInfo {

	public static final class Record {
		public String title;
		public List<HashMap<String, String>> details = new ArrayList<HashMap<String, String>>();
	}

	public List<Record> records = new ArrayList<Record>();

	public final void parse(JSONObject json) throws JSONException {
		JSONArray list = json.optJSONArray("list");
		for (int i = 0; list != null && i < list.length(); i++) {
			JSONObject item = list.getJSONObject(i);
			Record record = new Record();
			record.title = item.optString("title");
			JSONObject detail = item.optJSONObject("detail");
			if (detail != null) {
				for (Iterator<String> keys = detail.keys(); keys.hasNext();) {
					String key = keys.next();
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("key", key);
					map.put("value", detail.optString(key));
					record.details.add(map);
				}
			}
			records.add(record);
		}
	}
}
