package com.cmcc.wificity.busplusnew.manager;

import android.content.Context;

import com.cmcc.wificity.core.storage.AbstractWebLoader;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发帖：返回 JSON 的各个键值（调用方读取 resultCode）；不是 JSON 时返回 null
 */
public class CygcPostManager extends AbstractWebLoader<Map<String, Object>> {

	public CygcPostManager(Context context, String url) {
		super(context, url);
	}

	@Override
	protected Map<String, Object> paserJSON(String jsonString) {
		try {
			JSONObject json = new JSONObject(jsonString);
			Map<String, Object> map = new HashMap<String, Object>();
			Iterator<String> keys = json.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				map.put(key, json.get(key));
			}
			return map;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}
