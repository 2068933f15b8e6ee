package com.cmcc.wificity.newspapers.manager;

import android.content.Context;

import com.cmcc.wificity.newspapers.entity.VoteResultEntity;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

/** Sends a like or dislike (userOperationAction) and reads the new count. */
public final class UserOperationManager extends AbstractWebLoadManager<VoteResultEntity> {
	public UserOperationManager(Context context, String url) {
		super(context, url);
	}

	@Override
	protected VoteResultEntity paserJSON(String result) {
		JSONObject json = DataUtils.stringToJsonObject(result);
		if (json == null) {
			return null;
		}
		VoteResultEntity vote = new VoteResultEntity();
		vote.code = json.optString("code");
		vote.message = json.optString("message");
		JSONObject body = json.optJSONObject("result");
		if (body != null) {
			vote.flag = body.optString("flag");
			vote.count = body.optInt("count");
		}
		return vote;
	}
}
