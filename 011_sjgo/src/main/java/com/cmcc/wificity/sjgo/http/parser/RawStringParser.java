/*
 * Hands the server response body back unchanged as a String, passing "utf-8" and null to the base
 * parser.
 */
package com.cmcc.wificity.sjgo.http.parser;

import android.content.Context;

/**
 * 从服务端拿回的数据直接作为字符串用
 */
public final class RawStringParser extends
		com.cylalix.afinal.parser.BaseParser {

	public RawStringParser(Context context, String b2cRequestUrl) {
		super(context, b2cRequestUrl, "utf-8", null);
	}

	@Override
	protected final Object paserJSON(String jsonStr) {
		return jsonStr;
	}
}
