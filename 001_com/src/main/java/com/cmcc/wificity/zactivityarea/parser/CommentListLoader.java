/*
 * Turns a paged comment response into a List of CMTBean, each holding a comment id, author id and
 * name, reply target, date and content. parseComments is public and static, so it can be called on
 * response text without a loader instance; paserJSON only delegates to it. The method returns null
 * on a failed envelope check, on a non-000000 code, when totalResults is 0, or when "list" is
 * absent or empty. A non-null result therefore always has at least one comment.
 */
package com.cmcc.wificity.zactivityarea.parser;

import android.content.Context;

import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cmcc.wificity.zactivityarea.bean.CMTBean;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取评论列表
 */
public final class CommentListLoader extends AbstractWebLoadManager {

	public CommentListLoader(Context context, String actName) {
		super(context, actName);
	}
	
	@Override
	protected Object paserJSON(String result) {
		return parseComments(result);
	}
	
	public static List<CMTBean> parseComments(String result) {
		List<CMTBean> items = null;
		
		JSONObject json = DataUtils.stringToJsonObject(result);
		
		if((json != null && !"".equals(json.toString()) && !"{}".equals(json.toString()) && !json.toString().equalsIgnoreCase("null"))){
			
			String returnCode = json.optString("returnCode");
			String serverName = json.optString("serverName");
			String errorMsg = json.optString("errorMsg");
			if(returnCode != null && "000000".equals(returnCode)){
				JSONObject jsonResult = json.optJSONObject("result");
				if((jsonResult != null && !"".equals(jsonResult.toString())
						&& !"{}".equals(jsonResult.toString())
						&& !jsonResult.toString().equalsIgnoreCase("null"))){
					// A zero or missing total ends parsing here, before the list is even looked
					// at.
					int totalResults = jsonResult.optInt("totalResults", 0);
					if(totalResults == 0){
						return null;
					}
					JSONArray jsonArr = jsonResult.optJSONArray("list");
					if(jsonArr == null || "[]".equals(jsonArr.toString()) || "".equals(jsonArr.toString()) || jsonArr.toString().equalsIgnoreCase("null")){
						return null;
					}
					items = new ArrayList<CMTBean>();
					// Beans keep the server order of "list", and each one also carries the shared
					// envelope fields and the total.
					for (int i = 0; i < jsonArr.length(); i++) {
						JSONObject obj = jsonArr.optJSONObject(i);
						CMTBean info = new CMTBean();
						info.setReturnCode(returnCode);
						info.setErrorMsg(errorMsg);
						info.setServerName(serverName);
						info.setTotalResults(totalResults);
						
						info.setCmtId(obj.optString("cmtId"));
						info.setCmtUserId(obj.optString("cmtUserId"));
						// replyCmtId is copied as text, so a comment with no reply target gets an
						// empty string.
						info.setReplyCmtId(obj.optString("replyCmtId"));
						info.setCmtUserName(obj.optString("cmtUserName"));
						info.setCmtDt(obj.optString("cmtDt"));
						info.setCmtContent(obj.optString("cmtContent"));
						
						items.add(info);
					}
				}
			}
		}
		
		return items;
	}
}
