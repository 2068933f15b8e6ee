package com.cmcc.wificity.bbs.bean;

import java.io.Serializable;

/**
 * Serializable record for one private message: ids, sender nickname, date, type, title and body as
 * strings, plus a read marker and a selection flag, each behind a plain getter and setter.
 */
public class PrivateMsgBean implements Serializable {
	/**
	 * 序列化ID
	 */
	private static final long serialVersionUID = 1L;
	private String privmsgsId;
	private String privmsgsFromUserid;
	private String privmsgsFromUserNickname;
	private String privmsgsToUserid;
	/**
	 * The date stays a raw string; no parsing or format is enforced here.
	 */
	private String privmsgsDate;
	private String privmsgsType;
	private String privmsgsTitle;
	private String privmsgsText;
	/**
	 * Read state is a string, not a boolean, so comparisons must match whatever text the setter
	 * received; it is null until set.
	 */
	private String isread;
	/**
	 * Not transient, so the checked state is serialized along with the message; it defaults to
	 * false.
	 */
	private boolean isCheck;
	
	public String getIsread() {
		return isread;
	}
	/**
	 * The boolean accessors drop the "is" prefix of the field, giving a JavaBeans property named
	 * check rather than isCheck.
	 */
	public boolean isCheck() {
		return isCheck;
	}
	public void setCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}
	public void setIsread(String isread) {
		this.isread = isread;
	}
	public String getPrivmsgsId() {
		return privmsgsId;
	}
	public String getPrivmsgsFromUserid() {
		return privmsgsFromUserid;
	}
	public String getPrivmsgsFromUserNickname() {
		return privmsgsFromUserNickname;
	}
	public String getPrivmsgsToUserid() {
		return privmsgsToUserid;
	}
	public String getPrivmsgsDate() {
		return privmsgsDate;
	}
	public String getPrivmsgsType() {
		return privmsgsType;
	}
	public String getPrivmsgsTitle() {
		return privmsgsTitle;
	}
	public String getPrivmsgsText() {
		return privmsgsText;
	}
	public void setPrivmsgsId(String privmsgsId) {
		this.privmsgsId = privmsgsId;
	}
	public void setPrivmsgsFromUserid(String privmsgsFromUserid) {
		this.privmsgsFromUserid = privmsgsFromUserid;
	}
	public void setPrivmsgsFromUserNickname(String privmsgsFromUserNickname) {
		this.privmsgsFromUserNickname = privmsgsFromUserNickname;
	}
	public void setPrivmsgsToUserid(String privmsgsToUserid) {
		this.privmsgsToUserid = privmsgsToUserid;
	}
	public void setPrivmsgsDate(String privmsgsDate) {
		this.privmsgsDate = privmsgsDate;
	}
	public void setPrivmsgsType(String privmsgsType) {
		this.privmsgsType = privmsgsType;
	}
	public void setPrivmsgsTitle(String privmsgsTitle) {
		this.privmsgsTitle = privmsgsTitle;
	}
	public void setPrivmsgsText(String privmsgsText) {
		this.privmsgsText = privmsgsText;
	}

}
