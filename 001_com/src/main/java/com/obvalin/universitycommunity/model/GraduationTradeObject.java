/*
 * Carries a topic with the same fields as CampusBBSObject, except that userType is camel-cased;
 * all are public strings, with no logic.
 */
package com.obvalin.universitycommunity.model;

public class GraduationTradeObject extends ResponseData{

	
	public String topicid;
	public String forumId;
	public String forumName;
	public String userid;
	public String nickname;
	public String createtime;
	public String topictitle;
	public String topictext;
	public String topicreplies;
	public String userType;
	public String tagImage;
	public String status;
	public String read;
}
