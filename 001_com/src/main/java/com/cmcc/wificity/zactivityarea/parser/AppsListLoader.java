/*
 * Turns a paged list response into a List of AppsBean, where each entry carries an app id and
 * name. The method returns null on a failed envelope check, on a non-000000 code, when
 * totalResults is 0, or when "list" is absent or empty. Callers therefore get either a non-empty
 * list or null, never an empty list.
 */
package com.cmcc.wificity.zactivityarea.parser;

import android.content.Context;

import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cmcc.wificity.zactivityarea.bean.AppsBean;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 交流版块列表
 */
public final class AppsListLoader extends AbstractWebLoadManager {

	public AppsListLoader(Context context, String actName) {
		super(context, actName);
	}
	
	@Override
	protected Object paserJSON(String result) {
		List<AppsBean> items = null;
		
		JSONObject json = DataUtils.stringToJsonObject(result);
		
		if((json != null && !"".equals(json.toString()) && !"{}".equals(json.toString()) && !json.toString().equalsIgnoreCase("null"))){
			
			String returnCode = json.optString("returnCode");
			String serverName = json.optString("serverName");
			String errorMsg = json.optString("errorMsg");
			if(returnCode != null && "000000".equals(returnCode)){
				JSONObject jsonResult = json.optJSONObject("result");
				if((jsonResult != null && !"".equals(jsonResult.toString()) && !"{}".equals(jsonResult.toString()) && !jsonResult.toString().equalsIgnoreCase("null"))){
					int totalResults = jsonResult.optInt("totalResults", 0);
					// totalResults is checked before the list. A response that reports 0 gives
					// null even if its list has entries.
					if(totalResults == 0){
						return null;
					}
					JSONArray jsonArr = jsonResult.optJSONArray("list");
					if(jsonArr == null || "[]".equals(jsonArr.toString()) || "".equals(jsonArr.toString()) || jsonArr.toString().equalsIgnoreCase("null")){
						return null;
					}
					items = new ArrayList<AppsBean>();
					// Each bean repeats the envelope fields and the server's total, which can
					// differ from the number of entries. For example, totalResults 25 with 10
					// entries gives 10 beans, each holding 25.
					for (int i = 0; i < jsonArr.length(); i++) {
						// Each list element must be a JSON object; optJSONObject yields null for
						// any other value, and the optString calls below need an object.
						JSONObject obj = jsonArr.optJSONObject(i);
						AppsBean info = new AppsBean();
						info.setReturnCode(returnCode);
						info.setErrorMsg(errorMsg);
						info.setServerName(serverName);
						info.setTotalResults(totalResults);
						
						info.setAppId(obj.optString("appId"));
						info.setAppName(obj.optString("appName"));
						
						items.add(info);
					}
				}
			}
		}
		
		return items;
	}
}
