package com.cmcc.wificity.activity.userinfo.award;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

/**
 * Reports the phone's network state (imei, status, imsi in the url); the answer is its JSON object.
 */
public final class NetworkInfoManager extends AbstractWebLoadManager {

	public NetworkInfoManager(Context context, String url) {
		super(context, url);
	}

	@Override
	protected Object paserJSON(String value) {
		return DataUtils.stringToJsonObject(value);
	}
}
