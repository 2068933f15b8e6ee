package com.zentezo.xxt.json;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A JSON array as the client reads it: its values, objects wrapped as JsonObjectWrapper.
 */
public class JsonArrayWrapper {

	public final List<Object> values = new ArrayList<Object>();

	public JsonArrayWrapper(String text) throws JSONException {
		try {
			JSONArray array = new JSONArray(text);
			for (int i = 0; i < array.length(); i++) {
				Object value = array.get(i);
				values.add(value instanceof JSONObject ? new JsonObjectWrapper((JSONObject) value) : value);
			}
		} catch (org.json.JSONException e) {
			throw new JSONException(e.getMessage());
		}
	}

	public Object get(int index) {
		return values.get(index);
	}

	public JsonObjectWrapper getObject(int index) {
		return (JsonObjectWrapper) values.get(index);
	}

	JSONArray array() {
		JSONArray array = new JSONArray();
		for (Object value : values) {
			array.put(value instanceof JsonObjectWrapper ? ((JsonObjectWrapper) value).object : value);
		}
		return array;
	}
}
