package com.cmcc.wificity.busplusnew.bean;

import java.io.Serializable;

public class CygcReplyBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String content;
	private String userid;
	private String replyid;
	private String status;
	private String username;
	private String postid;
	private String date;

	public String getContent() {
		return content;
	}

	public String getUserid() {
		return userid;
	}

	public String getReplyid() {
		return replyid;
	}

	public String getStatus() {
		return status;
	}

	public String getUsername() {
		return username;
	}

	public String getPostid() {
		return postid;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setPostid(String postid) {
		this.postid = postid;
	}

	public void setReplyid(String replyid) {
		this.replyid = replyid;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
