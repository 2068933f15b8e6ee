/*
 * Parses a paged list of post status entries, plus an optional user block, into a
 * CygcPostStatusPageBean. The static parseResult needs no loader instance, and paserJSON just
 * delegates to it. Paging fields are copied as strings from the nested "result" object, and each
 * element of its "data" array becomes one CygcPostStatus. A top-level "user" object, when present,
 * becomes the page's CygcUserInfoBean. Any JSONException discards the partly built bean and
 * returns null.
 */
package com.cmcc.wificity.busplusnew.manager;

import android.content.Context;

import com.cmcc.wificity.busplusnew.bean.CygcPostStatus;
import com.cmcc.wificity.busplusnew.bean.CygcPostStatusPageBean;
import com.cmcc.wificity.busplusnew.bean.CygcUserInfoBean;
import com.cmcc.wificity.core.storage.AbstractWebLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CygcUserPostStatusManager extends AbstractWebLoader<CygcPostStatusPageBean> {

	public CygcUserPostStatusManager(Context context, String url) {
		super(context, url);
	}

	public static CygcPostStatusPageBean parseResult(String result) {
		CygcPostStatusPageBean bean = null;
		try {
			JSONObject json = new JSONObject(result);
			bean = new CygcPostStatusPageBean();
			// "result" is read as text and parsed again, so it may hold a nested object or its
			// JSON string; a missing key gives "", which fails to parse and ends in null.
			JSONObject json_result = new JSONObject(json.optString("result"));
			List<CygcPostStatus> statuslist = new ArrayList<CygcPostStatus>();
			bean.setPage(json_result.optString("page"));
			bean.setPageSize(json_result.optString("pageSize"));
			bean.setTotalPage(json_result.optString("totalPage"));
			bean.setTotalRecord(json_result.optString("totalRecord"));
			JSONArray data = json_result.optJSONArray("data");
			// A missing or empty "data" array still leaves a non-null, empty status list on the
			// bean.
			if (data != null && data.length() > 0) {
				for (int i = 0; i < data.length(); i++) {
					JSONObject obj = data.optJSONObject(i);
					CygcPostStatus status = new CygcPostStatus();
					status.setForumName(obj.optString("forumName"));
					status.setNickname(obj.optString("nickname"));
					status.setNum(obj.optString("num"));
					status.setOperateId(obj.optString("operateId"));
					status.setOperateTime(obj.optString("operateTime"));
					status.setPostId(obj.optString("postId"));
					status.setTopicId(obj.optString("topicId"));
					status.setTopicTitle(obj.optString("topicTitle"));
					// Keys here are camelCase, such as "userId" feeding setUserid and "isRead"
					// feeding setIsread, unlike the upper-case keys CygcUserInfoManager reads.
					status.setUserid(obj.optString("userId"));
					status.setTopicCategoryId(obj.optString("topicCategoryId"));
					status.setIsread(obj.optString("isRead"));
					statuslist.add(status);
				}
			}
			bean.setStatuslist(statuslist);
			
			JSONObject user = json.optJSONObject("user");
			if (user != null) {
				CygcUserInfoBean userinfo = new CygcUserInfoBean();
				// Here a missing dynamicFlag defaults to -1 rather than 0, and signature and
				// privmsgFlag keep any literal "null" text without remapping.
				userinfo.setDynamic_flag(user.optInt("dynamicFlag", -1));
				userinfo.setGrade_level(user.optString("gradeLevel"));
				userinfo.setGradename(user.optString("gradename"));
				userinfo.setHeadimage(user.optString("headimage"));
				userinfo.setNew_privmsg_number(user.optInt("newPrivmsgNumber", 0));
				userinfo.setNickname(user.optString("nickname"));
				userinfo.setPostNumber(user.optString("postNumber"));
				userinfo.setPrivmsg_flag(user.optString("privmsgFlag"));
				userinfo.setPrivmsgNumber(user.optString("privmsgNumber"));
				userinfo.setReplyNumber(user.optString("replyNumber"));
				userinfo.setSignature(user.optString("signature"));
				userinfo.setState(user.optString("state"));
				userinfo.setUserId(user.optString("userId"));
				// Without a "user" object the page's user info is never set.
				bean.setUserInfo(userinfo);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
		return bean;
	}
	
	@Override
	protected CygcPostStatusPageBean paserJSON(String result) {
		return parseResult(result);
	}

}
