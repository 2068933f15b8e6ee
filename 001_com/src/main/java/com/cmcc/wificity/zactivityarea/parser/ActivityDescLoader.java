/*
 * Turns the raw response text into an ActivityDescBean holding the activity text, times, rules,
 * status and detail, through the paserJSON hook of AbstractWebLoadManager. The response must parse
 * to a non-empty object whose returnCode is 000000 and whose result is a non-empty object; in
 * every other case the method returns null. A caller therefore cannot tell a failure code apart
 * from unreadable text. Fields are read with optString, so a missing key becomes an empty string
 * rather than an error.
 */
package com.cmcc.wificity.zactivityarea.parser;

import android.content.Context;

import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cmcc.wificity.zactivityarea.bean.ActivityDescBean;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

/**
 * 活动介绍
 */
public final class ActivityDescLoader extends AbstractWebLoadManager {

	public ActivityDescLoader(Context context, String actName) {
		super(context, actName);
	}
	
	@Override
	protected Object paserJSON(String result) {
		ActivityDescBean actDesc = null;
		
		JSONObject json = DataUtils.stringToJsonObject(result);
		
		// Only a non-null object with at least one key gets past this check, since an empty object
		// prints as "{}".
		if((json != null && !"".equals(json.toString()) && !"{}".equals(json.toString()) && !json.toString().equalsIgnoreCase("null"))){
			
			String returnCode = json.optString("returnCode");
			String serverName = json.optString("serverName");
			String errorMsg = json.optString("errorMsg");
			// A missing returnCode reads as an empty string and fails this test. serverName and
			// errorMsg are then dropped along with everything else.
			if(returnCode != null && "000000".equals(returnCode)){
				JSONObject jsonResult = json.optJSONObject("result");
				if((jsonResult != null && !"".equals(jsonResult.toString()) && !"{}".equals(jsonResult.toString()) && !jsonResult.toString().equalsIgnoreCase("null"))){
					
					String actDescText = jsonResult.optString("actDesc");
					String startTime = jsonResult.optString("startTime");
					String endTime = jsonResult.optString("endTime");
					String actRule = jsonResult.optString("actRule");
					String actSts = jsonResult.optString("actSts");
					String actDtl = jsonResult.optString("actDtl");
					
					// isFirst is kept as the raw string, and no boolean conversion is done here.
					String isFirst = jsonResult.optString("isFirst");
					actDesc = new ActivityDescBean();
					actDesc.setReturnCode(returnCode);
					actDesc.setServerName(serverName);
					actDesc.setErrorMsg(errorMsg);
					actDesc.setActDesc(actDescText);
					actDesc.setStartTime(startTime);
					actDesc.setEndTime(endTime);
					actDesc.setActRule(actRule);
					actDesc.setActSts(actSts);
					actDesc.setActDtl(actDtl);
					
					actDesc.setIsFirst(isFirst);
				}
			}
		}
		
		return actDesc;
	}
}
