/*
 * Turns the activity detail response into an ActivityDetailBean holding attention and approver
 * counts, a sign-up flag, a banner picture and the sign-up item. It uses the same checks as the
 * other loaders: a parseable non-empty object, returnCode 000000, and a non-empty result object.
 * If any check fails, the method returns null instead of a bean. The envelope fields are copied
 * only on success, so every bean this method returns carries 000000 as its returnCode.
 */
package com.cmcc.wificity.zactivityarea.parser;

import android.content.Context;

import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cmcc.wificity.zactivityarea.bean.ActivityDetailBean;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

/**
 * 活动详情
 */
public final class ActivityDetailLoader extends AbstractWebLoadManager {

	public ActivityDetailLoader(Context context, String actName) {
		super(context, actName);
	}
	
	@Override
	protected Object paserJSON(String result) {
		ActivityDetailBean actDetail = null;
		
		JSONObject json = DataUtils.stringToJsonObject(result);
		
		if((json != null && !"".equals(json.toString()) && !"{}".equals(json.toString()) && !json.toString().equalsIgnoreCase("null"))){
			
			String returnCode = json.optString("returnCode");
			String serverName = json.optString("serverName");
			String errorMsg = json.optString("errorMsg");
			if(returnCode != null && "000000".equals(returnCode)){
				JSONObject jsonResult = json.optJSONObject("result");
				if((jsonResult != null && !"".equals(jsonResult.toString()) && !"{}".equals(jsonResult.toString()) && !jsonResult.toString().equalsIgnoreCase("null"))){
					// Absent or non-numeric counts and flags become 0, so a zero here cannot be
					// told apart from a field the server left out.
					int attentionNum = jsonResult.optInt("attentionNum", 0);
					int approverNum = jsonResult.optInt("approverNum", 0);
					int signupFlag = jsonResult.optInt("signupFlag", 0);
					// String fields default to an empty string when missing.
					String bannerPic = jsonResult.optString("bannerPic");
					String signupItem = jsonResult.optString("signupItem");
					
					actDetail = new ActivityDetailBean();
					actDetail.setApproverNum(approverNum);
					actDetail.setSignupFlag(signupFlag);
					actDetail.setAttentionNum(attentionNum);
					actDetail.setBannerPic(bannerPic);
					actDetail.setSignupItem(signupItem);
					
					actDetail.setReturnCode(returnCode);
					actDetail.setServerName(serverName);
					actDetail.setErrorMsg(errorMsg);
				}
			}
		}
		
		return actDetail;
	}
}
