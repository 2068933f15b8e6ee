package com.cmcc.wificity.login.loginbean;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

/**
 * Parses the user-detail response into the user's coin balance; null unless retCode is "000000".
 */
public final class UserDetailParser extends AbstractWebLoadManager {

	public UserDetailParser(Context context, String url) {
		super(context, url);
	}

	@Override
	protected final Object paserJSON(String content) {
		JSONObject json = DataUtils.stringToJsonObject(content);
		if (json == null || !"000000".equals(json.optString("retCode"))
				|| json.optJSONObject("result") == null) {
			return null;
		}
		UserCoinInfo info = new UserCoinInfo();
		info.coins = json.optJSONObject("result").optString("coins");
		return info;
	}
}
