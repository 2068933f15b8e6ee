package com.cmcc.wificity.area10088.soft.manager;

import android.content.Context;

import com.cmcc.wificity.area10088.soft.bean.user.UserInfo;
import com.cmcc.wificity.area10088.soft.manager.response.ApiResponse;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

import org.json.JSONObject;

/** Loads the signed-in user's number and balance. */
public final class TariffLoader {
	private static final TariffLoader instance = new TariffLoader();

	public static TariffLoader getInstance() {
		return instance;
	}

	public void load(Context context, AbstractWebLoadManager.OnWebLoadListener<ApiResponse<UserInfo>> listener) {
		new ZoneLoader<UserInfo>(context) {
			@Override
			UserInfo parseResult(JSONObject answer) {
				JSONObject user = first(answer);
				if (user == null) {
					return null;
				}
				UserInfo info = new UserInfo();
				info.phoneNumber = user.optString("PHONE");
				info.balance = (float) user.optDouble("BALANCE", 0);
				return info;
			}
		}.load(listener, AppFlags.buildEntity("userInfoAction"));
	}
}
