/*
 * Holds one result's counts, hit flag, prize details, tips and share text, each a String with a
 * plain getter and setter. It does no arithmetic and no checks; for example, ltyLeftCnt is not
 * reduced when ltyHitCnt grows, because each value is only stored.
 */
package com.cmcc.wificity.busplusnew.bean;

import java.io.Serializable;

public class GiftResult implements Serializable {
	private static final long  serialVersionUID  = 1L;
	
	private String 	ltyLeftCnt;
	private String 	ltyHitCnt;
	private String  shareMsg;
	private String 	hitLink;
	private String 	prizeGetTip;
	/**
	 * ltyHitFlag is text, not a boolean, and the bean gives no meaning to its value.
	 */
	private String 	ltyHitFlag;
	private String 	prizeImg;
	private String 	prizeId;
	/**
	 * prizeHitToken is stored and returned exactly as given, with no trimming or validation.
	 */
	private String  prizeHitToken;
	private String  prizeHitTip;
	
	public String getHitLink() {
		return hitLink;
	}
	public String getLtyHitCnt() {
		return ltyHitCnt;
	}
	public String getLtyHitFlag() {
		return ltyHitFlag;
	}
	public String getLtyLeftCnt() {
		return ltyLeftCnt;
	}
	public String getPrizeGetTip() {
		return prizeGetTip;
	}
	public String getPrizeHitTip() {
		return prizeHitTip;
	}
	public String getPrizeHitToken() {
		return prizeHitToken;
	}
	public String getPrizeId() {
		return prizeId;
	}
	public String getPrizeImg() {
		return prizeImg;
	}
	public String getShareMsg() {
		return shareMsg;
	}
	public void setHitLink(String hitLink) {
		this.hitLink = hitLink;
	}
	public void setLtyHitCnt(String ltyHitCnt) {
		this.ltyHitCnt = ltyHitCnt;
	}
	public void setLtyHitFlag(String ltyHitFlag) {
		this.ltyHitFlag = ltyHitFlag;
	}
	public void setLtyLeftCnt(String ltyLeftCnt) {
		this.ltyLeftCnt = ltyLeftCnt;
	}
	public void setPrizeGetTip(String prizeGetTip) {
		this.prizeGetTip = prizeGetTip;
	}
	public void setPrizeHitTip(String prizeHitTip) {
		this.prizeHitTip = prizeHitTip;
	}
	public void setPrizeHitToken(String prizeHitToken) {
		this.prizeHitToken = prizeHitToken;
	}
	public void setPrizeId(String prizeId) {
		this.prizeId = prizeId;
	}
	public void setPrizeImg(String prizeImg) {
		this.prizeImg = prizeImg;
	}
	public void setShareMsg(String shareMsg) {
		this.shareMsg = shareMsg;
	}
}
