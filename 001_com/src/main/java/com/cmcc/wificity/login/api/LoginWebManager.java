package com.cmcc.wificity.login.api;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;
import com.cylalix.wicity.core.StringUtil;

import org.json.JSONObject;

/**
 * Sends a password-reset or verification-code call to the account service; the reply's retCode
 * and message come back as a {@link LoginResult}, null when the reply is no JSON.
 */
public final class LoginWebManager extends AbstractWebLoadManager {

	public LoginWebManager(Context context, String url) {
		super(context, url);
	}

	@Override
	protected Object paserJSON(String strJSON) {
		JSONObject json = DataUtils.stringToJsonObject(strJSON);
		if (json == null) {
			return null;
		}
		LoginResult result = new LoginResult();
		result.code = StringUtil.optString(json, "retCode");
		result.message = StringUtil.optString(json, "message");
		return result;
	}
}
