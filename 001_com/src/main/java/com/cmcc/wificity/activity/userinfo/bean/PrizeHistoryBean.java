package com.cmcc.wificity.activity.userinfo.bean;

import java.io.Serializable;

public class PrizeHistoryBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String isHit;

	private String ltyDt;

	private String prizeDesc;

	private String prizeId;

	private String prizeName;

	private String prizeUrl;

	private String userId;

	private String userTel;

	private String username;

	public void setIsHit(String isHit) {
		this.isHit = isHit;
	}

	public String getLtyDt() {
		return ltyDt;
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

	public String getPrizeName() {
		return prizeName;
	}

	public void setPrizeName(String prizeName) {
		this.prizeName = prizeName;
	}

	public String getPrizeUrl() {
		return prizeUrl;
	}

	public void setPrizeUrl(String prizeUrl) {
		this.prizeUrl = prizeUrl;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserTel(String userTel) {
		this.userTel = userTel;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}
