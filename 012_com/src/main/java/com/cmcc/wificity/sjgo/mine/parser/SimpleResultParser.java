/*
 * Reduces a response to a ResultBean holding only its status and msg, both as text.
 */
package com.cmcc.wificity.sjgo.mine.parser;

import android.content.Context;

import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.utils.Validator;

import org.json.JSONObject;

/**
 * 简单结果码+描述解析
 */
public final class SimpleResultParser extends com.cylalix.afinal.a.a {
	public SimpleResultParser(Context context, String url) {
		super(context, url);
	}

	@Override
	protected final Object paserJSON(String result) {
		return parseResult(result);
	}

	private static ResultBean parseResult(final String result) {
		ResultBean bean = null;
		bean = new ResultBean();
		if (Validator.isNullLiteralOrEmpty(result)) {
			// Empty input returns null rather than the bean built above, as does any exception
			// below, so callers must handle null.
			return null;
		}
		try {
			JSONObject json = new JSONObject(result);
			// status goes through optString, so a numeric 0 is stored as the text "0".
			bean.setResult_code(json.optString("status"));
			bean.setResult_msg(json.optString("msg"));
		} catch (Exception e) {
			e.printStackTrace();
			// 解析失败时不返回结果
			bean = null;
		}
		return bean;
	}
}
