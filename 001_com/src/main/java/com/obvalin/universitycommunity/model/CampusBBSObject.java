/*
 * Carries one board topic as public string fields with no behaviour; reply count, status and
 * creation time are kept as text.
 */
package com.obvalin.universitycommunity.model;

public class CampusBBSObject extends ResponseData{

	
	public String topicid;
	public String forumId;
	public String forumName;
	public String userid;
	public String nickname;
	public String usertype;
	public String tagImage;
	public String createtime;
	public String topictitle;
	public String topictext;
	public String topicreplies;
	public String status;
	public String read;
	
}
