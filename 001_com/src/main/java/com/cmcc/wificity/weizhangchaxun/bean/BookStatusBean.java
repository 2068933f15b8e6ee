/*
 * Groups four BookStatusItemBean entries and a display flag into one serializable value. The
 * setters keep the references they are given, so a caller that still holds an item sees any later
 * change to it. Items that are never set stay null.
 */
package com.cmcc.wificity.weizhangchaxun.bean;

import java.io.Serializable;

public class BookStatusBean implements Serializable{

	/**
	 * 包含预约类型：验车，验驾证，换证
	 * 信息：是否显示，验车信息和验证信息和换登记信息，验车信息包含验车状态和日期信息，验证信息包含验证状态和日期信息
	 */
	private static final long serialVersionUID = 6893203175663546853L;
	private BookStatusItemBean pibi;
	private BookStatusItemBean ding;
	private BookStatusItemBean zgd;
	private BookStatusItemBean huod;
	/**
	 * This flag is a String, not a boolean, so null (never set) stays distinct from any value a
	 * caller stores. Readers must compare the text themselves.
	 */
	private String isScreen;//是否显示
	
	public BookStatusItemBean getDing() {
		return ding;
	}
	public BookStatusItemBean getHuod() {
		return huod;
	}
	public String getIsScreen() {
		return isScreen;
	}

	public BookStatusItemBean getPibi() {
		return pibi;
	}
	public BookStatusItemBean getZgd() {
		return zgd;
	}
	public void setDing(BookStatusItemBean ding) {
		this.ding = ding;
	}
	public void setHuod(BookStatusItemBean huod) {
		this.huod = huod;
	}
	public void setIsScreen(String isScreen) {
		this.isScreen = isScreen;
	}
	public void setPibi(BookStatusItemBean pibi) {
		this.pibi = pibi;
	}
	public void setZgd(BookStatusItemBean zgd) {
		this.zgd = zgd;
	}

}
