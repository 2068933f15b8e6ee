package com.cmcc.wificity.violation.bean;

/**
 * The topic of a violation-spot discussion.
 */
public class ViolationInfo {
	public String forumId;
	public String isImg;
	public String topicCategoryId;
	public String topicColor;
	public String topicEditCount;
	public String topicEditTime;
	public String topicId;
	public String topicMovedId;
	public String topicPostId;
	public String topicReplies;
	public String topicStatus;
	public String topicTime;
	public String topicTitle;
	public String topicViews;
	public String userId;
}
