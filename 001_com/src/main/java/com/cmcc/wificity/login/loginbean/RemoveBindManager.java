package com.cmcc.wificity.login.loginbean;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;
import com.cylalix.wicity.core.StringUtil;

import org.json.JSONObject;

/** Unbinds the social account (account.removeBind); the reply's retCode is the result. */
public final class RemoveBindManager extends AbstractWebLoadManager {

	public RemoveBindManager(Context context, String url) {
		super(context, url);
	}

	@Override
	protected Object paserJSON(String strJSON) {
		JSONObject json = DataUtils.stringToJsonObject(strJSON);
		if (json == null) {
			return null;
		}
		UnbindResultBean result = new UnbindResultBean();
		result.returnCode = StringUtil.optString(json, "retCode");
		return result;
	}
}
