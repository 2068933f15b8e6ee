/*
 * Holds fields for both notice and activity items in one class of public strings. rtype is stored
 * with the rest, and nothing here checks which fields apply.
 */
package com.obvalin.universitycommunity.model;

public class CampusNoticeAndActivityObject extends ResponseData{
	
	public String rtype;
	public String activityid;
	public String activitystart;
	public String activityend;
	public String topicreplies;
	public String topicimageurl;
	public String activityname;
	public String topictext;
	public String activitystatus;
	public String status;
	public String userid;
	public String headimageurl;
}
