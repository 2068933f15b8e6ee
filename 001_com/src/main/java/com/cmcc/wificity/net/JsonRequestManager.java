package com.cmcc.wificity.net;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

/** Posts a JSON request; the answer is handed on as its text. */
public class JsonRequestManager extends AbstractWebLoadManager<String> {

	public JsonRequestManager(Context context, String url) {
		super(context, url);
	}

	@Override
	protected String paserJSON(String strJSON) {
		return strJSON;
	}
}
