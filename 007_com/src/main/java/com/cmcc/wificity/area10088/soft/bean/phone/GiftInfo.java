package com.cmcc.wificity.area10088.soft.bean.phone;

import java.io.Serializable;

/** A gift that comes with a phone. */
public class GiftInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String PRIZE_ID;
	private String PRIZE_NAME;
	private int prizeLeftNum;
	private String expireDt;
	private String prizeDesc;
	private String prizeUrl;

	public void setPRIZE_ID(String id) {
		PRIZE_ID = id;
	}

	public String getPRIZE_NAME() {
		return PRIZE_NAME;
	}

	public void setPRIZE_NAME(String name) {
		PRIZE_NAME = name;
	}

	public void setPrizeLeftNum(int left) {
		prizeLeftNum = left;
	}

	public void setExpireDt(String expireDt) {
		this.expireDt = expireDt;
	}

	public String getPrizeDesc() {
		return prizeDesc;
	}

	public void setPrizeDesc(String prizeDesc) {
		this.prizeDesc = prizeDesc;
	}

	public String getPrizeUrl() {
		return prizeUrl;
	}

	public void setPrizeUrl(String prizeUrl) {
		this.prizeUrl = prizeUrl;
	}
}
