package com.cmcc.wificity.violation.bean;

/**
 * A reply to a post.
 */
public class ViolationItemDetail {
	public String headimage;
	public String nickname;
	public String postId;
	public String postText;
	public String postTime;
	public String status;
	public String userId;
}
