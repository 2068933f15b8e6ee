package com.cmcc.wificity.activity.bean;

import java.io.Serializable;

public class PrizeItem implements Serializable {

	private static final long serialVersionUID = 1L;

	public String category;

	public String claimStatus;

	public String claimedText;

	public String couponDesc;

	public String couponDt;

	public String couponId;

	public String couponMainTitle;

	public String couponName;

	public String couponSubTitle;

	public String couponUrl;

	public String date;

	public String detail;

	public String exchDt;

	public String exchExpireTip;

	public String exchId;

	public String imageUrl;

	public String isExch;

	public String isExpire;

	public String isSend;

	public String mktId;

	public String prizeDesc;

	public String prizeId;

	public String prizeName;

	public String prizeUrl;

	public String sendDt;

	public String sendReason;

	public String status;

	public String subtitle;

	public String time;

	public String title;

	public String userId;
}
