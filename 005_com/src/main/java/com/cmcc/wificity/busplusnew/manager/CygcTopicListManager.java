/*
 * Parses a paged topic-list response into a CygcTopicPageBean. The bean holds paging counters, the
 * current user's profile and a list of topics. Each topic carries its images and a nested list of
 * reply posts with their own images. The static parseResult does all the parsing, so callers can
 * use it without a loader, and paserJSON delegates to it. The "result" block creates the bean, and
 * the "user" block is read afterwards.
 */
package com.cmcc.wificity.busplusnew.manager;

import android.content.Context;

import com.cmcc.wificity.busplusnew.bean.CygcTopic;
import com.cmcc.wificity.busplusnew.bean.CygcTopicPageBean;
import com.cmcc.wificity.busplusnew.bean.CygcTopicReplyBean;
import com.cmcc.wificity.busplusnew.bean.CygcUserInfoBean;
import com.cmcc.wificity.core.storage.AbstractWebLoader;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CygcTopicListManager extends AbstractWebLoader<CygcTopicPageBean> {

	public CygcTopicListManager(Context context, String cacheID) {
		super(context, cacheID);
	}

	@Override
	protected CygcTopicPageBean paserJSON(String jsonString) {
		return parseResult(jsonString);
	}
	
	/**
	 * Returns null when the text does not convert to a JSON object or has no "result" block.
	 */
	public static CygcTopicPageBean parseResult(String jsonString) {
		CygcTopicPageBean bean = null;
		JSONObject json = DataUtils.stringToJsonObject(jsonString);
		if (json != null) {
			//result
			JSONObject result = json.optJSONObject("result");
			if(result != null){
				bean = new CygcTopicPageBean();
				bean.setPage(result.optString("page"));
				bean.setPageSize(result.optString("pageSize"));
				bean.setTotalPage(result.optString("totalPage"));
				bean.setTotalRecord(result.optString("totalRecord"));
				
				//data
				List<CygcTopic> topiclist = new ArrayList<CygcTopic>();
				JSONArray arr = result.optJSONArray("data");
				if (arr != null ) {
					for (int i = 0; i < arr.length(); i++) {
						JSONObject obj = arr.optJSONObject(i);
						if (obj != null) {
							CygcTopic topic = new CygcTopic();
							topic.setBnickname(obj.optString("bnickname"));
							topic.setBpostTime(obj.optString("bpostTime"));
							topic.setBuserId(obj.optString("buserId"));
							topic.setHeadimage(obj.optString("headimage"));
							topic.setIsHighlight(obj.optString("isHighlight"));
							topic.setIsNew(obj.optString("isNew"));
							topic.setIsTop(obj.optString("isTop"));
							topic.setNickname(obj.optString("nickname"));
							topic.setPostText(obj.optString("postText"));
							topic.setPostTime(obj.optString("postTime"));
							// Praise count defaults to 0, and the reply and view counts default to
							// the text "0", so a missing count reads as zero instead of an empty
							// string.
							topic.setPraiseCount(obj.optInt("praiseCount", 0));
							topic.setTopicCategoryId(obj.optString("topicCategoryId"));
							topic.setTopicColor(obj.optString("topicColor"));
							topic.setTopicId(obj.optString("topicId"));
							topic.setTopicIsEssence(obj.optString("topicIsEssence"));
							topic.setTopicReplies(obj.optString("topicReplies", "0"));
							topic.setTopicTitle(obj.optString("topicTitle"));
							topic.setTopicViews(obj.optString("topicViews", "0"));
							topic.setUserId(obj.optString("userId"));
							topic.setForumId(obj.optString("forumId"));
							topic.setTopicPostId(obj.optString("topicPostId"));
							
							JSONArray piclist = obj.optJSONArray("piclist");
							// Each topic always gets a picture list; only entries whose "imageurl"
							// is present and non-empty are kept, in array order.
							List<String> picUrls = new ArrayList<String>();
							if (piclist != null) {
								for (int j = 0; j < piclist.length(); j++) {
									if(!"".equals(piclist.optJSONObject(j).optString("imageurl", ""))){
										picUrls.add(piclist.optJSONObject(j).optString("imageurl"));
									}
									
								}
							}
							topic.setPiclist(picUrls);

							JSONArray postList = obj.optJSONArray("postList");
							// Each topic always gets a reply list, empty when "postList" is
							// missing; elements that are not objects are skipped.
							List<CygcTopicReplyBean> postLists = new ArrayList<CygcTopicReplyBean>();
							if (postList != null) {
								for (int k = 0; k < postList.length(); k++) {
									JSONObject postObj = postList.optJSONObject(k);
									if (postObj != null) {
										CygcTopicReplyBean reply = new CygcTopicReplyBean();
										reply.setAdminLevel(postObj
												.optString("adminLevel"));
										reply.setGradename(postObj
												.optString("gradename"));
										reply.setHeadimage(postObj
												.optString("headimage"));
										reply.setNickname(postObj
												.optString("nickname"));
										reply.setPostId(postObj
												.optString("postId"));
										reply.setPostSubject(postObj
												.optString("postSubject"));
										reply.setPostText(postObj
												.optString("postText"));
										reply.setPostTime(postObj
												.optString("postTime"));
										// Praise count, praise flag and message flag are kept as
										// strings here, unlike the int praise count on the topic
										// itself.
										reply.setPraiseCount(postObj
												.optString("praiseCount"));
										reply.setPraiseFlag(postObj
												.optString("praiseFlag"));
										reply.setPrivmsgFlag(postObj
												.optString("privmsgFlag"));
										reply.setSignature(postObj
												.optString("signature"));
										reply.setStatus(postObj
												.optString("status"));
										reply.setUserId(postObj
												.optString("userId"));

										JSONArray pictureList = postObj
												.optJSONArray("piclist");
										List<String> pictureLists = new ArrayList<String>();
										if (pictureList != null) {
											for (int l = 0; l < pictureList
													.length(); l++) {
												// Reply pictures skip elements that are not objects
												// as well as ones with an empty or missing
												// "imageurl".
												if(pictureList.optJSONObject(l) != null 
														&& !"".equals(pictureList.optJSONObject(l).optString("imageurl", ""))){
													pictureLists.add(pictureList.optJSONObject(l).optString("imageurl"));
												}
												
											}
										}
										reply.setPiclist(pictureLists);

										postLists.add(reply);
									}
								}
							}
							topic.setPostList(postLists);

							topiclist.add(topic);
						}
					}
				}
				
				// Topics keep the server's order; unlike the message list, this list is not
				// reversed.
				bean.setTopiclist(topiclist);
			}
			//info
			JSONObject info = json.optJSONObject("user");
			// Flags and the new-message count are read as ints defaulting to 0; all other profile
			// fields are strings.
			if(info != null){
				CygcUserInfoBean infobean = new CygcUserInfoBean();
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
