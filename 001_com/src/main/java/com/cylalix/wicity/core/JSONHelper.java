package com.cylalix.wicity.core;

import com.alibaba.fastjson.JSON;

public final class JSONHelper {

	/** obj (a bean, list or map) as JSON text; public fields and getters become keys. */
	public static String toJSON(Object obj) {
		return JSON.toJSONString(obj);
	}
}
