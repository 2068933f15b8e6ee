/*
 * Holds one record made of prize fields, user fields (userId, userName, userTel), ltyDt and isHit,
 * all as Strings with plain accessors. Nothing here parses ltyDt or isHit; they stay text and are
 * null until set.
 */
package com.cmcc.wificity.busplusnew.bean;

import java.io.Serializable;

public class GiftHistory implements Serializable {
	private static final long  serialVersionUID  = 1L;
	
	private String  ltyDt;
	private String  userId; 
	private String  prizeUrl;
	private String  prizeName;
	private String  userTel;
	private String  prizeDesc;
	/**
	 * isHit is kept as text rather than a boolean, so code reading it must compare string values
	 * and treat null as its own case.
	 */
	private String  isHit;
	private String  prizeId;
	private String  userName;
	
	public String getIsHit() {
		return isHit;
	}
	public String getLtyDt() {
		return ltyDt;
	}
	public String getPrizeDesc() {
		return prizeDesc;
	}
	public String getPrizeId() {
		return prizeId;
	}
	public String getPrizeName() {
		return prizeName;
	}
	public String getPrizeUrl() {
		return prizeUrl;
	}
	public String getUserId() {
		return userId;
	}
	public String getUserName() {
		return userName;
	}
	public String getUserTel() {
		return userTel;
	}
	public void setIsHit(String isHit) {
		this.isHit = isHit;
	}
	public void setLtyDt(String ltyDt) {
		this.ltyDt = ltyDt;
	}
	public void setPrizeDesc(String prizeDesc) {
		this.prizeDesc = prizeDesc;
	}
	public void setPrizeId(String prizeId) {
		this.prizeId = prizeId;
	}
	public void setPrizeName(String prizeName) {
		this.prizeName = prizeName;
	}
	public void setPrizeUrl(String prizeUrl) {
		this.prizeUrl = prizeUrl;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public void setUserTel(String userTel) {
		this.userTel = userTel;
	}
}
