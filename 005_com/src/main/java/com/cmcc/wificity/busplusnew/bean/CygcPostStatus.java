/*
 * Holds one status record as eleven String fields, each with a plain getter and setter and no
 * parsing, checks or defaults. Every field is null until set, and any text, including an empty
 * string, is kept exactly as given. Instances are gathered into the statuslist carried by
 * CygcPostStatusPageBean.
 */
package com.cmcc.wificity.busplusnew.bean;

import java.io.Serializable;

public class CygcPostStatus  implements Serializable {
	/**
	 * The serialization version is fixed at 1, so Java serialization treats streams written before
	 * a field change as compatible; fields absent from such a stream come back null.
	 */
	private static final long  serialVersionUID  = 1L;
	
	private String  num;
	private String  userid;
	private String  topicCategoryId;
	private String  topicId;
	private String  nickname;
	private String  operateId;
	private String  postId;
	/**
	 * isread is kept as text, not a boolean, so readers must compare its string value themselves
	 * and treat null as a separate case.
	 */
	private String  isread;
	private String  operateTime;
	private String  forumName;
	private String  topicTitle;
	
	public String getForumName() {
		return forumName;
	}
	public String getIsread() {
		return isread;
	}
	public String getNickname() {
		return nickname;
	}
	public String getNum() {
		return num;
	}
	public String getOperateId() {
		return operateId;
	}
	public String getOperateTime() {
		return operateTime;
	}
	public String getPostId() {
		return postId;
	}
	public String getTopicCategoryId() {
		return topicCategoryId;
	}
	public String getTopicId() {
		return topicId;
	}
	public String getTopicTitle() {
		return topicTitle;
	}
	public String getUserid() {
		return userid;
	}
	public void setForumName(String forumName) {
		this.forumName = forumName;
	}
	public void setIsread(String isread) {
		this.isread = isread;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public void setNum(String num) {
		this.num = num;
	}
	public void setOperateId(String operateId) {
		this.operateId = operateId;
	}
	public void setOperateTime(String operateTime) {
		this.operateTime = operateTime;
	}
	public void setPostId(String postId) {
		this.postId = postId;
	}
	public void setTopicCategoryId(String topicCategoryId) {
		this.topicCategoryId = topicCategoryId;
	}
	public void setTopicId(String topicId) {
		this.topicId = topicId;
	}
	public void setTopicTitle(String topicTitle) {
		this.topicTitle = topicTitle;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
}
