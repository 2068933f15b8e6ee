/*
 * Parses a paged private-message response into a CygcMsgPageBean holding paging counters, the
 * message list and the current user's profile. parseResult does the work and is static, so callers
 * can parse text without a loader; paserJSON just delegates to it. The "result" block and the
 * "user" block are read independently, so either may be absent.
 */
package com.cmcc.wificity.busplusnew.manager;

import android.content.Context;

import com.cmcc.wificity.busplusnew.bean.CygcMsg;
import com.cmcc.wificity.busplusnew.bean.CygcMsgPageBean;
import com.cmcc.wificity.busplusnew.bean.CygcUserInfoBean;
import com.cmcc.wificity.core.storage.AbstractWebLoader;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CygcMsgListManager extends AbstractWebLoader<CygcMsgPageBean> {

	public CygcMsgListManager(Context context, String cacheID) {
		super(context, cacheID);
	}

	@Override
	protected CygcMsgPageBean paserJSON(String jsonString) {
		return parseResult(jsonString);
	}
	
	/**
	 * Returns null only when the text does not convert to a JSON object. Any object yields a bean,
	 * possibly with no paging data, messages or user info set.
	 */
	public static CygcMsgPageBean parseResult(String jsonString) {
		CygcMsgPageBean bean = null;
		JSONObject json = DataUtils.stringToJsonObject(jsonString);
		if (json != null) {
			bean = new CygcMsgPageBean();
			//result
			JSONObject result = json.optJSONObject("result");
			if(result != null){
				// Paging values are kept as the server's text, not parsed to numbers.
				bean.setPage(result.optString("page"));
				bean.setPageSize(result.optString("pageSize"));
				bean.setTotalPage(result.optString("totalPage"));
				bean.setTotalRecord(result.optString("totalRecord"));
				
				//data
				List<CygcMsg> msglist = new ArrayList<CygcMsg>();
				JSONArray arr = result.optJSONArray("data");
				if (arr != null ) {
					for (int i = 0; i < arr.length(); i++) {
						JSONObject obj = arr.optJSONObject(i);
						if (obj != null) {
							CygcMsg comt = new CygcMsg();
							comt.setUserId(obj.optString("userId"));
							comt.setNickname(obj.optString("nickname"));
							comt.setHeadimage(obj.optString("headimage"));
							// Unread count defaults to 0 when missing or not a number.
							comt.setNotRead(obj.optInt("notRead", 0));
							comt.setPrivmsgsDate(obj.optString("privmsgsDate"));
							comt.setPrivmsgsTitle(obj.optString("privmsgsTitle"));
							comt.setPrivmsgsId(obj.optString("privmsgsId"));
							comt.setPrivmsgsText(obj.optString("privmsgsText"));
							comt.setPrivmsgsType(obj.optString("privmsgsType"));
							comt.setPrivmsgsFromUserNickname(obj.optString("privmsgsFromUserNickname"));
							comt.setPrivmsgsFromUserid(obj.optString("privmsgsFromUserid"));
							comt.setPrivmsgsToUserNickname(obj.optString("privmsgsToUserNickname"));
							comt.setPrivmsgsToUserid(obj.optString("privmsgsToUserid"));
							
							msglist.add(comt);
						}
					}
				}
				// Stores messages in the reverse of the server's order: data [a, b, c] becomes
				// msglist [c, b, a].
				Collections.reverse(msglist);
				bean.setMsglist(msglist);
			}
			//info
			JSONObject info = json.optJSONObject("user");
			if(info != null){
				CygcUserInfoBean infobean = new CygcUserInfoBean();
				// Flags and the new-message count default to 0; the other profile fields are read
				// as strings.
				infobean.setDynamic_flag(info.optInt("dynamicFlag", 0));
				infobean.setGrade_level(info.optString("gradeLevel"));
				infobean.setGradename(info.optString("gradename"));
				infobean.setHeadimage(info.optString("headimage"));
				infobean.setNew_privmsg_number(info.optInt("newPrivmsgNumber", 0));
				infobean.setNickname(info.optString("nickname"));
				infobean.setPostNumber(info.optString("postNumber"));
				infobean.setPrivmsg_flag(info.optString("privmsgFlag"));
				infobean.setPrivmsgNumber(info.optString("privmsgNumber"));
				infobean.setReplyNumber(info.optString("replyNumber"));
				infobean.setSignature(info.optString("signature"));
				infobean.setState(info.optString("state"));
				infobean.setUserId(info.optString("userId"));
				bean.setUserInfo(infobean);
			}
		
		}
		return bean;
	}
	

}
