/*
 * Parses a topic-detail JSON reply into a TopicObject without the base parseResponse path or any
 * listener; the caller calls parseTopic and then reads topic.
 */
package com.obvalin.universitycommunity.request;

import com.obvalin.universitycommunity.model.TopicObject;

import org.json.JSONException;
import org.json.JSONObject;

public final class TopicInfoRequest extends BaseRequest{

	
	public TopicObject topic;
	/**
	 * Kept between calls: if a later reply has no resultCode, the previous value is compared
	 * instead.
	 */
	private String resultCode;
	public final boolean parseTopic(String s){
		boolean restult=false;
		JSONObject json=null;
		try {
			json=new JSONObject(s);
			// Replaced only after the text parses as JSON, so bad text leaves the previous topic
			// in place.
			topic=new TopicObject();
			if(json.has("resultCode")){
				 resultCode=json.getString("resultCode");
			}
			if("200".equals(resultCode)){
				System.out.println(json.has("data"));
				if(json.has("data")){
				 // data must be an object; keys are copied as strings, some under other names,
				 // such as topicViews into read and creator into author.
				 JSONObject jsons=json.getJSONObject("data");
				 System.out.println(jsons.toString());
				 if(jsons.has("topicId")){
					topic.id=jsons.getString("topicId");
				 }
				 
				 if(jsons.has("forumId")){
					topic.forumId=jsons.getString("forumId");
				 }
				 if(jsons.has("forumName")){
					 topic.forumName=jsons.getString("forumName");
				 }
				 if(jsons.has("topicTitle")){
					 topic.title=jsons.getString("topicTitle");
				 }
				 if(jsons.has("status")){
					 topic.status=jsons.getString("status");
				 }
				 if(jsons.has("topicViews")){
					 topic.read=jsons.getString("topicViews");
				 }
				 if(jsons.has("topicReplies")){
					 topic.comment=jsons.getString("topicReplies");
				 }
				 if(jsons.has("topicText")){
					 topic.topicText=jsons.getString("topicText");
				 }
				 if(jsons.has("createTime")){
					 topic.createTime2=jsons.getString("createTime");
				 }
				 if(jsons.has("creator")){
					 topic.author=jsons.getString("creator");
				 }
				 if(jsons.has("modifyTime")){
					 topic.modifyTime=jsons.getString("modifyTime");
				 }
				 if(jsons.has("modifier")){
					 topic.modifier=jsons.getString("modifier");
				 }
				 if(jsons.has("firstPostId")){
					 topic.postsId=jsons.getString("firstPostId");
				 }
				}
				// True for any 200 reply, even when data is absent and topic is just the freshly
				// created object.
				restult=true;
				}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return restult;
	}
	
}
