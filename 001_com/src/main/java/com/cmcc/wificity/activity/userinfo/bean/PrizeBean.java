package com.cmcc.wificity.activity.userinfo.bean;

import java.io.Serializable;

public class PrizeBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String expireDt;

	private String prizeDesc;

	private String prizeHitRate;

	private String prizeId;

	private String prizeLeftNum;

	private String prizeName;

	private String prizeTotalNum;

	private String prizeUrl;

	public void setExpireDt(String expireDt) {
		this.expireDt = expireDt;
	}

	public void setPrizeDesc(String prizeDesc) {
		this.prizeDesc = prizeDesc;
	}

	public void setPrizeHitRate(String prizeHitRate) {
		this.prizeHitRate = prizeHitRate;
	}

	public void setPrizeId(String prizeId) {
		this.prizeId = prizeId;
	}

	public void setPrizeLeftNum(String prizeLeftNum) {
		this.prizeLeftNum = prizeLeftNum;
	}

	public void setPrizeName(String prizeName) {
		this.prizeName = prizeName;
	}

	public void setPrizeTotalNum(String prizeTotalNum) {
		this.prizeTotalNum = prizeTotalNum;
	}

	public String getPrizeUrl() {
		return prizeUrl;
	}

	public void setPrizeUrl(String prizeUrl) {
		this.prizeUrl = prizeUrl;
	}
}
