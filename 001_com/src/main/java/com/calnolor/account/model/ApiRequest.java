package com.calnolor.account.model;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 业务请求包：表单字段 mobileBean = { "method": ..., "param": { ... } }
 */
public final class ApiRequest {

	private JSONObject request = new JSONObject();

	private JSONObject params;

	public ApiRequest(String method) {
		try {
			request.put("method", method);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void put(String key, Object value) {
		try {
			if (params == null) {
				params = new JSONObject();
				request.put("param", params);
			}
			params.put(key, value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void addParam(String key, Object value) {
		put(key, value);
	}

	public final Map<String, String> getParams() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("mobileBean", request.toString());
		return map;
	}

	public final Map<String, String> build() {
		return getParams();
	}

	@Override
	public String toString() {
		return request.toString();
	}
}
