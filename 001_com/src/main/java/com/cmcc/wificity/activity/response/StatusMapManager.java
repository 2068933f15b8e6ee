/*
 * Converts a JSON reply into a map with two entries, under the keys status and message.
 */
package com.cmcc.wificity.activity.response;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 根据JSON返回Map类型的解析器，相应返回的字段名见解析器中的返回实体map部分
 */
public final class StatusMapManager extends AbstractWebLoadManager {

	public StatusMapManager(Context context, String method) {
		super(context, method);
	}
	/**
	 * 根据JSON返回Map类型的设置
	 * @param value JSON对象
	 * @return  返回Map类型结果
	 */
	private static Map<String, String> parseStatusMap(String value){
		Map<String, String> map = null;
		JSONObject jsonObject =null;
		try {
			// The map is made before parsing, but the catch below replaces it with null, so
			// callers never get a half-filled map.
			map = new HashMap<String, String>();
			jsonObject = new JSONObject(value);
			// When parsing succeeds both keys are present; a missing field maps to an empty
			// string.
			map.put("status", jsonObject.optString("status"));
			map.put("message", jsonObject.optString("message"));
			
		} catch (Exception e) {
			map = null;
			e.printStackTrace();
		}
		return map;
	}
	
	@Override
	protected Object paserJSON(String value) {
		return parseStatusMap(value);
	}

}
