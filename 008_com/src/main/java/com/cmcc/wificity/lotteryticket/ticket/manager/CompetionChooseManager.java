/*
 * Returns the raw "leagues" value of a reply as text; a null reply, or one DataUtils cannot turn
 * into an object, gives null.
 */
package com.cmcc.wificity.lotteryticket.ticket.manager;

import android.content.Context;

import com.cylalix.afinal.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

public class CompetionChooseManager extends AbstractWebLoadManager<String> {

	public CompetionChooseManager(Context context, String uri) {
		super(context, uri);
	}

	@Override
	protected String paserJSON(String result) {
		return paserCompetion(result);
	}
	
	/**
	 * Public, so a reply string can be parsed directly; a parsed reply with no "leagues" key
	 * yields an empty string, not null.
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
