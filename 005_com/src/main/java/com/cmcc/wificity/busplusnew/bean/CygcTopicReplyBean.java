/*
 * Holds one reply: the author's nickname, userId, headimage, gradename and signature, the reply
 * text and time, several flags, and a list of picture strings. It is the element type of postList
 * in CygcTopic. Every field is a plain stored value, with no checks or computed results.
 */
package com.cmcc.wificity.busplusnew.bean;

import java.io.Serializable;
import java.util.List;

public class CygcTopicReplyBean implements Serializable {
	private static final long  serialVersionUID  = 1L;
	
	private String 	nickname;
	private String 	postId;
	/**
	 * privmsgFlag, praiseFlag and status are Strings whose values the bean neither defines nor
	 * checks, so readers compare the text exactly as it was set.
	 */
	private String 	privmsgFlag;
	private String 	adminLevel;
	private String 	signature;
	private String 	postSubject;
	private String 	gradename;
	private String 	status;
	private String 	postTime;
	private String 	postText;
	private String 	praiseFlag;
	/**
	 * Unlike CygcTopic, where praiseCount is an int defaulting to 0, here it is a String that
	 * reads null when unset, so callers must parse it and handle null.
	 */
	private String 	praiseCount;
	private String 	userId;
	private String  headimage;
	/**
	 * Stored and returned by reference; it is null until setPiclist runs.
	 */
	private List<String > piclist;
	public String getAdminLevel() {
		return adminLevel;
	}
	public String getGradename() {
		return gradename;
	}
	public String getHeadimage() {
		return headimage;
	}
	public String getNickname() {
		return nickname;
	}
	public List<String> getPiclist() {
		return piclist;
	}
	public String getPostId() {
		return postId;
	}
	/**
	 * @return the postSubject
	 */
	public String getPostSubject() {
		return postSubject;
	}
	public String getPostText() {
		return postText;
	}
	public String getPostTime() {
		return postTime;
	}
	public String getPraiseCount() {
		return praiseCount;
	}
	public String getPraiseFlag() {
		return praiseFlag;
	}
	public String getPrivmsgFlag() {
		return privmsgFlag;
	}
	public String getSignature() {
		return signature;
	}
	public String getStatus() {
		return status;
	}
	public String getUserId() {
		return userId;
	}
	public void setAdminLevel(String adminLevel) {
		this.adminLevel = adminLevel;
	}
	public void setGradename(String gradename) {
		this.gradename = gradename;
	}
	public void setHeadimage(String headimage) {
		this.headimage = headimage;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public void setPiclist(List<String> piclist) {
		this.piclist = piclist;
	}
	public void setPostId(String postId) {
		this.postId = postId;
	}
	/**
	 * @param postSubject the postSubject to set
	 */
	public void setPostSubject(String postSubject) {
		this.postSubject = postSubject;
	}
	public void setPostText(String postText) {
		this.postText = postText;
	}
	public void setPostTime(String postTime) {
		this.postTime = postTime;
	}
	public void setPraiseCount(String praiseCount) {
		this.praiseCount = praiseCount;
	}
	public void setPraiseFlag(String praiseFlag) {
		this.praiseFlag = praiseFlag;
	}
	public void setPrivmsgFlag(String privmsgFlag) {
		this.privmsgFlag = privmsgFlag;
	}
	public void setSignature(String signature) {
		this.signature = signature;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
}
