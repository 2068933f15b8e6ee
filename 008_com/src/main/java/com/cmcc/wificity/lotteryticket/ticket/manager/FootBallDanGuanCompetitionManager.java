/*
 * Returns the raw "leagues" text of a competition reply after logging the reply; null input, or
 * text DataUtils cannot parse, gives null.
 */
package com.cmcc.wificity.lotteryticket.ticket.manager;

import android.content.Context;
import android.util.Log;

import com.cylalix.afinal.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

public class FootBallDanGuanCompetitionManager extends  AbstractWebLoadManager<String>{

	private static final String TAG = FootBallDanGuanCompetitionManager.class.getSimpleName();
	public FootBallDanGuanCompetitionManager(Context context, String uri) {
		super(context, uri);
	}

	@Override
	protected String paserJSON(String result) {
		Log.d(TAG, "paserJSON:"+result);
		return paserCompetion(result);
	}
	
	/**
	 * Public so callers can parse a reply directly; a parsed reply without "leagues" yields an
	 * empty string rather than null.
	 */
	public String paserCompetion(String result) {
		if(result == null){
			return null;
		}
		JSONObject jsonObject = DataUtils.stringToJsonObject(result);
		if(jsonObject == null) {
			return null;
		}
		return jsonObject.optString("leagues");
	}
}
