package com.zentezo.xxt.json;

import org.json.JSONObject;

/**
 * A JSON object as the client builds requests and reads answers: put values, read them typed.
 */
public class JsonObjectWrapper {

	final JSONObject object;

	public JsonObjectWrapper() {
		object = new JSONObject();
	}

	public JsonObjectWrapper(String text) throws JSONException {
		try {
			object = new JSONObject(text);
		} catch (org.json.JSONException e) {
			throw new JSONException(e.getMessage());
		}
	}

	JsonObjectWrapper(JSONObject object) {
		this.object = object;
	}

	public JsonObjectWrapper put(String key, Object value) throws JSONException {
		try {
			object.put(key, value instanceof JsonObjectWrapper ? ((JsonObjectWrapper) value).object
					: value instanceof JsonArrayWrapper ? ((JsonArrayWrapper) value).array() : value);
		} catch (org.json.JSONException e) {
			throw new JSONException(e.getMessage());
		}
		return this;
	}

	public boolean has(String key) {
		return object.has(key);
	}

	public String getString(String key) throws JSONException {
		try {
			return object.getString(key);
		} catch (org.json.JSONException e) {
			throw new JSONException(e.getMessage());
		}
	}

	public int getInt(String key) throws JSONException {
		try {
			return object.getInt(key);
		} catch (org.json.JSONException e) {
			throw new JSONException(e.getMessage());
		}
	}

	/** The value as text, "" when there is none. */
	public String optString(String key) {
		return object.optString(key);
	}

	/** A flag sent as "1" or true. */
	public boolean getFlag(String key) throws JSONException {
		String value = getString(key);
		return "1".equals(value) || "true".equalsIgnoreCase(value);
	}

	public JsonArrayWrapper getArray(String key) throws JSONException {
		try {
			return new JsonArrayWrapper(object.getJSONArray(key).toString());
		} catch (org.json.JSONException e) {
			throw new JSONException(e.getMessage());
		}
	}

	public JsonObjectWrapper getJSONObject(String key) throws JSONException {
		try {
			return new JsonObjectWrapper(object.getJSONObject(key));
		} catch (org.json.JSONException e) {
			throw new JSONException(e.getMessage());
		}
	}

	@Override
	public String toString() {
		return object.toString();
	}
}
