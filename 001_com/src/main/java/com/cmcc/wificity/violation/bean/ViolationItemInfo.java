package com.cmcc.wificity.violation.bean;

import java.util.ArrayList;

/**
 * A post of a topic with its first replies.
 */
public class ViolationItemInfo {
	public String adminLevel;
	public String endUpdateTime;
	public String gradename;
	public String headimage;
	public String nickname;
	public ArrayList<String> piclist;
	public String postId;
	public String postSubject;
	public String postText;
	public String postTime;
	public String praiseCount;
	public String praiseFlag;
	public String privmsgFlag;
	public String signature;
	public String status;
	public String updateCount;
	public String userId;
	public ViolationDetailList replyList;
}
