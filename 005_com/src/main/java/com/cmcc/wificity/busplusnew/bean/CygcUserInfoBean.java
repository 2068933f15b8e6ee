/*
 * Carries one user's profile fields and counters; CygcPostStatusPageBean and CygcTopicPageBean
 * each hold one alongside their page of results. All fields are plain stored values, set and read
 * without checks.
 */
package com.cmcc.wificity.busplusnew.bean;

import java.io.Serializable;

public class CygcUserInfoBean implements Serializable {
	private static final long  serialVersionUID  = 1L;
	
	private String 	 userId;
	/**
	 * postNumber, replyNumber and privmsgNumber are Strings, while new_privmsg_number below is an
	 * int. The two privmsg counts therefore have different types and defaults, null versus 0, and
	 * nothing keeps them in step.
	 */
	private String	 postNumber;
	private String 	 replyNumber;
	/**
	 * Field names mix underscores and camel case, and each accessor mirrors its field exactly, as
	 * getAdmin_level does. A mapper reading JavaBeans properties would see admin_level, not
	 * adminLevel, so renaming either side changes the property name.
	 */
	private String 	 admin_level;
	private String 	 nickname;
	private String   headimage;
	private String   gradename;
	private String   state;
	private String   privmsg_flag;
	private String 	 grade_level;
	private String   privmsgNumber;
	private String signature;
	private String phone;
	/**
	 * As primitives, new_privmsg_number and dynamic_flag read 0 when never set, so an unset value
	 * cannot be told apart from an explicit 0.
	 */
	private int new_privmsg_number;
	private int dynamic_flag;
	
	public String getAdmin_level() {
		return admin_level;
	}
	public int getDynamic_flag() {
		return dynamic_flag;
	}
	public String getGrade_level() {
		return grade_level;
	}
	public String getGradename() {
		return gradename;
	}
	public String getHeadimage() {
		return headimage;
	}
	public int getNew_privmsg_number() {
		return new_privmsg_number;
	}
	public String getNickname() {
		return nickname;
	}
	public String getPhone() {
		return phone;
	}
	public String getPostNumber() {
		return postNumber;
	}
	public String getPrivmsgNumber() {
		return privmsgNumber;
	}
	public String getPrivmsg_flag() {
		return privmsg_flag;
	}
	public String getReplyNumber() {
		return replyNumber;
	}
	public String getSignature() {
		return signature;
	}
	public String getState() {
		return state;
	}
	public String getUserId() {
		return userId;
	}
	public void setAdmin_level(String admin_level) {
		this.admin_level = admin_level;
	}
	public void setDynamic_flag(int dynamic_flag) {
		this.dynamic_flag = dynamic_flag;
	}
	public void setGrade_level(String grade_level) {
		this.grade_level = grade_level;
	}
	public void setGradename(String gradename) {
		this.gradename = gradename;
	}
	public void setHeadimage(String headimage) {
		this.headimage = headimage;
	}
	public void setNew_privmsg_number(int new_privmsg_number) {
		this.new_privmsg_number = new_privmsg_number;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setPostNumber(String postNumber) {
		this.postNumber = postNumber;
	}
	public void setPrivmsgNumber(String privmsgNumber) {
		this.privmsgNumber = privmsgNumber;
	}
	public void setPrivmsg_flag(String privmsg_flag) {
		this.privmsg_flag = privmsg_flag;
	}
	public void setReplyNumber(String replyNumber) {
		this.replyNumber = replyNumber;
	}
	public void setSignature(String signature) {
		this.signature = signature;
	}
	public void setState(String state) {
		this.state = state;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
}
