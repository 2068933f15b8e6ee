package com.cmcc.wificity.violation.bean;

/**
 * The first post of a violation-spot topic.
 */
public class ViolationDetailInfo {
	public String adminLevel;
	public String collectCount;
	public String collectFlag;
	public String gradename;
	public String headimage;
	public String isEnd;
	public String isHighlight;
	public String isTop;
	public String nickname;
	public String piclist;
	public String postId;
	public String postSubject;
	public String postText;
	public String postTime;
	public String praiseCount;
	public String praiseFlag;
	public String privmsgFlag;
	public String signature;
	public String topicIsEssence;
	public String userId;
}
