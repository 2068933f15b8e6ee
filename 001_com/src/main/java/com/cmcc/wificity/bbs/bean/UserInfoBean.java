package com.cmcc.wificity.bbs.bean;

import java.io.Serializable;

/**
 * Serializable profile record for one user: identity, avatar, grade, signature, phone, activity
 * counts and several level and flag values, each exposed through a getter and setter with no
 * checks or conversions.
 */
public class UserInfoBean implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private String userId;
	private String nickname;
	private String headimage;
	private String gradename;
	private String signature;
	/**
	 * These counts are strings, while new_privmsg_number below is an int; code that compares or
	 * adds them must parse the strings first.
	 */
	private String privmsgNumber;
	private String postNumber;
	private String replyNumber;
	/**
	 * State is free text here; no set of allowed values is enforced.
	 */
	private String state;
	private String phone;
	
	/**
	 * Underscored names carry into the accessors, such as getAdmin_level, so the bean properties
	 * are named admin_level and so on; renaming a field means renaming its accessors too.
	 */
	private String admin_level;
	/**
	 * An int that reads 0 when never set, whereas the string flags below read null.
	 */
	private int dynamic_flag;
	private String privmsg_flag;
	private String grade_level;
	/**
	 * Primitive count defaulting to 0; PrivateMsg has a field with the same name and type.
	 */
	private int new_privmsg_number;
	
	
	public int getNew_privmsg_number() {
		return new_privmsg_number;
	}
	public void setNew_privmsg_number(int new_privmsg_number) {
		this.new_privmsg_number = new_privmsg_number;
	}
	public String getPrivmsg_flag() {
		return privmsg_flag;
	}
	public void setPrivmsg_flag(String privmsg_flag) {
		this.privmsg_flag = privmsg_flag;
	}
	public String getGrade_level() {
		return grade_level;
	}
	public void setGrade_level(String grade_level) {
		this.grade_level = grade_level;
	}
	
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	
	
	public int getDynamic_flag() {
		return dynamic_flag;
	}
	public void setDynamic_flag(int dynamic_flag) {
		this.dynamic_flag = dynamic_flag;
	}
	public String getAdmin_level() {
		return admin_level;
	}
	public void setAdmin_level(String admin_level) {
		this.admin_level = admin_level;
	}
	public String getUserId() {
		return userId;
	}
	public String getNickname() {
		return nickname;
	}
	public String getHeadimage() {
		return headimage;
	}
	public String getGradename() {
		return gradename;
	}
	public String getSignature() {
		return signature;
	}
	public String getPrivmsgNumber() {
		return privmsgNumber;
	}
	public String getPostNumber() {
		return postNumber;
	}
	public String getReplyNumber() {
		return replyNumber;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public void setHeadimage(String headimage) {
		this.headimage = headimage;
	}
	public void setGradename(String gradename) {
		this.gradename = gradename;
	}
	public void setSignature(String signature) {
		this.signature = signature;
	}
	public void setPrivmsgNumber(String privmsgNumber) {
		this.privmsgNumber = privmsgNumber;
	}
	public void setPostNumber(String postNumber) {
		this.postNumber = postNumber;
	}
	public void setReplyNumber(String replyNumber) {
		this.replyNumber = replyNumber;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	
	
	
}
