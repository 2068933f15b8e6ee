/*
 * Turns the activity link response into an ActivityDetailUrlBean carrying one link each for
 * Android, web, WAP and iOS. A bean is built only when the response parses to a non-empty object,
 * returnCode is 000000 and result is a non-empty object. Otherwise the method returns null, and
 * the caller gets no error message from the server.
 */
package com.cmcc.wificity.zactivityarea.parser;

import android.content.Context;

import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cmcc.wificity.zactivityarea.bean.ActivityDetailUrlBean;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

/**
 * 活动链接
 */
public final class ActivityDetailUrlLoader extends AbstractWebLoadManager {

	public ActivityDetailUrlLoader(Context context, String actName) {
		super(context, actName);
	}
	
	@Override
	protected Object paserJSON(String result) {
		ActivityDetailUrlBean actDetailUrl = null;
		
		JSONObject json = DataUtils.stringToJsonObject(result);
		
		if((json != null && !"".equals(json.toString()) && !"{}".equals(json.toString()) && !json.toString().equalsIgnoreCase("null"))){
			
			String returnCode = json.optString("returnCode");
			String serverName = json.optString("serverName");
			String errorMsg = json.optString("errorMsg");
			if(returnCode != null && "000000".equals(returnCode)){
				JSONObject jsonResult = json.optJSONObject("result");
				if((jsonResult != null && !"".equals(jsonResult.toString()) && !"{}".equals(jsonResult.toString()) && !jsonResult.toString().equalsIgnoreCase("null"))){
					// A missing link becomes an empty string rather than null, so readers of the
					// bean should test for emptiness.
					String androidLink = jsonResult.optString("androidLink");
					String webLink = jsonResult.optString("webLink");
					String wapLink = jsonResult.optString("wapLink");
					String iosLink = jsonResult.optString("iosLink");
					// The bean is created only after all four links are read, and only on the
					// success path.
					actDetailUrl = new ActivityDetailUrlBean();
					actDetailUrl.setReturnCode(returnCode);
					actDetailUrl.setServerName(serverName);
					actDetailUrl.setErrorMsg(errorMsg);
					actDetailUrl.setAndroidLink(androidLink);
					actDetailUrl.setWebLink(webLink);
					actDetailUrl.setWapLink(wapLink);
					actDetailUrl.setIosLink(iosLink);
				}
			}
		}
		
		return actDetailUrl;
	}
}
