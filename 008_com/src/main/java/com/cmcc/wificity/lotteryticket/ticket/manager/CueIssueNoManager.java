/*
 * Reads the "issueno" value of a JSON reply as a string.
 */
package com.cmcc.wificity.lotteryticket.ticket.manager;

import android.content.Context;

import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

public class CueIssueNoManager extends AbstractWebLoadManager<Object>{

	public CueIssueNoManager(Context context, String uri) {
		super(context, uri);
	}

	@Override
	protected Object paserJSON(String result) {
		JSONObject obj = DataUtils.stringToJsonObject(result);
		// A parsed reply without "issueno" gives an empty string, so null here means only that
		// DataUtils returned no object.
		return (obj!=null)?obj.optString("issueno"):null;
	}

}
