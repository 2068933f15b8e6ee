/*
 * Holds ten String fields keyed by ltyId, such as position, speed, showType, ltyUrl and
 * noLoginTip, each stored and read through plain accessors with no checks.
 */
package com.cmcc.wificity.busplusnew.bean;

import java.io.Serializable;

public class GiftState implements Serializable {
	private static final long  serialVersionUID  = 1L;
	
	private String 	 ltyId;
	private String 	 position;
	/**
	 * position and speed are Strings, so any number they carry must be parsed by the reader; the
	 * bean accepts non-numeric or empty text unchanged.
	 */
	private String 	 speed;
	private String   showType;
	private String   ltyTip;
	private String   ltyImgUrl;
	private String   ltyType;
	private String   ltyName;
	private String   ltyUrl;
	/**
	 * noLoginTip is just another stored string; the bean checks no login state and does not choose
	 * between it and ltyTip.
	 */
	private String   noLoginTip;
	
	public String getLtyId() {
		return ltyId;
	}
	public String getLtyImgUrl() {
		return ltyImgUrl;
	}
	public String getLtyName() {
		return ltyName;
	}
	public String getLtyTip() {
		return ltyTip;
	}
	public String getLtyType() {
		return ltyType;
	}
	public String getLtyUrl() {
		return ltyUrl;
	}
	public String getNoLoginTip() {
		return noLoginTip;
	}
	public String getPosition() {
		return position;
	}
	public String getShowType() {
		return showType;
	}
	public String getSpeed() {
		return speed;
	}
	public void setLtyId(String ltyId) {
		this.ltyId = ltyId;
	}
	public void setLtyImgUrl(String ltyImgUrl) {
		this.ltyImgUrl = ltyImgUrl;
	}
	public void setLtyName(String ltyName) {
		this.ltyName = ltyName;
	}
	public void setLtyTip(String ltyTip) {
		this.ltyTip = ltyTip;
	}
	public void setLtyType(String ltyType) {
		this.ltyType = ltyType;
	}
	public void setLtyUrl(String ltyUrl) {
		this.ltyUrl = ltyUrl;
	}
	public void setNoLoginTip(String noLoginTip) {
		this.noLoginTip = noLoginTip;
	}
	public void setPosition(String position) {
		this.position = position;
	}
	public void setShowType(String showType) {
		this.showType = showType;
	}
	public void setSpeed(String speed) {
		this.speed = speed;
	}
}
