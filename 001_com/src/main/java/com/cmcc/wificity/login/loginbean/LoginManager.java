/*
 * Turns a login response into a LoginResult: the text is parsed as JSON and its restCode read, and
 * a result carrying that code and the result string is returned only when the code equals "0000",
 * else null.
 */
package com.cmcc.wificity.login.loginbean;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;
import com.cylalix.wicity.core.StringUtil;

import org.json.JSONObject;

/**
 * 登录
 * 
 *
 */

public final class LoginManager extends AbstractWebLoadManager {
	
	public LoginManager(Context mContext, String url) {
		super(mContext, url);
	}

	@Override
	protected Object paserJSON(String paramString) {
		JSONObject obj = DataUtils.stringToJsonObject(paramString);
		restCode = StringUtil.optString(obj, "restCode");
		if (restCode.equals("0000")) {
			LoginResult result = new LoginResult();
			result.restCode = restCode;
			result.result = (StringUtil.optString(obj, "result"));
			return result;
		}
		return null;
	}
	
	/**
	 * Overwritten on every parse; only paserJSON reads it.
	 */
	private String restCode = null;
}
