package com.cmcc.wificity.activity.city;

import android.content.Context;

import com.cmcc.wificity.activity.bean.SignRewardInfo;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

/**
 * The user's sign-in reward state (mkt_qqjnzj_sts_req): returnCode, and in "result" the flag,
 * name and detail of the first, second and third reward. Never null: blank replies give an empty
 * bean.
 */
public final class PrizeStatsLoadManager extends AbstractWebLoadManager {

	public PrizeStatsLoadManager(Context context, String url) {
		super(context, url);
	}

	@Override
	protected final Object paserJSON(String strJSON) {
		SignRewardInfo info = new SignRewardInfo();
		JSONObject json = DataUtils.stringToJsonObject(strJSON);
		if (json == null) {
			return info;
		}
		info.returnCode = json.optString("returnCode");
		JSONObject result = json.optJSONObject("result");
		if (result == null) {
			return info;
		}
		info.firstFlag = result.optString("firstFlag");
		info.firstName = result.optString("firstName");
		info.firstDetail = result.optString("firstDetail");
		info.secondFlag = result.optString("secondFlag");
		info.secondName = result.optString("secondName");
		info.secondDetail = result.optString("secondDetail");
		info.thirdFlag = result.optString("thirdFlag");
		info.thirdName = result.optString("thirdName");
		info.thirdDetail = result.optString("thirdDetail");
		return info;
	}
}
