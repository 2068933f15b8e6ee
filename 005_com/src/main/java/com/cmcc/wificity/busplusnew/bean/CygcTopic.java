/*
 * Describes one topic with its text, author fields, counters and flags, the list of
 * CygcTopicReplyBean replies, and a list of picture strings. Every field is set and read directly,
 * and nothing is computed, checked or copied. Instances are carried in the topiclist of
 * CygcTopicPageBean, which pairs them with paging counters and a CygcUserInfoBean.
 */
package com.cmcc.wificity.busplusnew.bean;

import java.io.Serializable;
import java.util.List;

public class CygcTopic implements Serializable {
	private static final long  serialVersionUID  = 1L;
	
	private String 	forumId;
	private String 	postText;
	private String 	topicId;
	private String 	nickname;
	private String 	buserId;
	private String  postTime;
	/**
	 * Replies attached to this topic; it stays null until setPostList is called, since no empty
	 * list is created here.
	 */
	private List<CygcTopicReplyBean> 	postList;
	/**
	 * topicReplies and topicViews are Strings, while praiseCount below is an int, and the bean
	 * does not tie topicReplies to the size of postList.
	 */
	private String 	topicReplies;
	private String 	topicTitle;
	private String	topicViews;
	private String 	bpostTime;
	private String 	userId;
	private String 	topicPostId;
	private String 	headimage;
	/**
	 * As a primitive, praiseCount reads 0 when never set, unlike the String fields, which read
	 * null, so an unset count cannot be told from zero.
	 */
	private int  praiseCount;
	private String 	topicIsEssence;
	private String 	topicColor;
	/**
	 * buserId, bpostTime and bnickname are separate values from userId, postTime and nickname;
	 * each is set on its own and never copied from the other.
	 */
	private String 	bnickname;
	private String isNew;
	private String isTop;
	private String isHighlight;
	private String topicCategoryId;
	/**
	 * Java serialization of a topic also writes piclist and postList. Their element types, String
	 * and CygcTopicReplyBean, are Serializable, but the list objects stored here must be
	 * serializable too.
	 */
	private List<String >piclist;
	public String getBnickname() {
		return bnickname;
	}
	public String getBpostTime() {
		return bpostTime;
	}
	public String getBuserId() {
		return buserId;
	}
	public String getForumId() {
		return forumId;
	}
	public String getHeadimage() {
		return headimage;
	}
	public String getIsHighlight() {
		return isHighlight;
	}
	public String getIsNew() {
		return isNew;
	}
	public String getIsTop() {
		return isTop;
	}
	public String getNickname() {
		return nickname;
	}
	public List<CygcTopicReplyBean>  getPostList() {
		return postList;
	}
	public String getPostText() {
		return postText;
	}
	public String getPostTime() {
		return postTime;
	}
	public int getPraiseCount() {
		return praiseCount;
	}
	public String getTopicCategoryId() {
		return topicCategoryId;
	}
	public String getTopicColor() {
		return topicColor;
	}
	public String getTopicId() {
		return topicId;
	}
	public String getTopicIsEssence() {
		return topicIsEssence;
	}
	public String getTopicPostId() {
		return topicPostId;
	}
	public String getTopicReplies() {
		return topicReplies;
	}
	public String getTopicTitle() {
		return topicTitle;
	}
	public String getTopicViews() {
		return topicViews;
	}
	
	public String getUserId() {
		return userId;
	}
	public void setBnickname(String bnickname) {
		this.bnickname = bnickname;
	}
	public void setBpostTime(String bpostTime) {
		this.bpostTime = bpostTime;
	}
	public void setBuserId(String buserId) {
		this.buserId = buserId;
	}
	public void setForumId(String forumId) {
		this.forumId = forumId;
	}
	public void setHeadimage(String headimage) {
		this.headimage = headimage;
	}
	public void setIsHighlight(String isHighlight) {
		this.isHighlight = isHighlight;
	}
	public void setIsNew(String isNew) {
		this.isNew = isNew;
	}
	public void setIsTop(String isTop) {
		this.isTop = isTop;
	}
	
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public void setPostText(String postText) {
		this.postText = postText;
	}
	public void setPostTime(String postTime) {
		this.postTime = postTime;
	}
	public void setPraiseCount(int praiseCount) {
		this.praiseCount = praiseCount;
	}
	public void setTopicCategoryId(String topicCategoryId) {
		this.topicCategoryId = topicCategoryId;
	}
	public void setTopicColor(String topicColor) {
		this.topicColor = topicColor;
	}
	public void setTopicId(String topicId) {
		this.topicId = topicId;
	}
	public void setTopicIsEssence(String topicIsEssence) {
		this.topicIsEssence = topicIsEssence;
	}
	public void setTopicPostId(String topicPostId) {
		this.topicPostId = topicPostId;
	}
	public void setTopicReplies(String topicReplies) {
		this.topicReplies = topicReplies;
	}
	public void setTopicTitle(String topicTitle) {
		this.topicTitle = topicTitle;
	}
	public void setTopicViews(String topicViews) {
		this.topicViews = topicViews;
	}
	
	public void setUserId(String userId) {
		this.userId = userId;
	}
	/**
	 * @return the piclist
	 */
	public List<String> getPiclist() {
		// The stored reference is returned, not a copy, so edits through it change this topic.
		return piclist;
	}
	/**
	 * @param piclist the piclist to set
	 */
	public void setPiclist(List<String> piclist) {
		this.piclist = piclist;
	}
	/**
	 * @param postList the postList to set
	 */
	public void setPostList(List<CygcTopicReplyBean> postList) {
		this.postList = postList;
	}
}
