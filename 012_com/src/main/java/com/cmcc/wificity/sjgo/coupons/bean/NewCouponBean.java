package com.cmcc.wificity.sjgo.coupons.bean;

import java.io.Serializable;

public class NewCouponBean implements Serializable {

	private String couponCode;
	private String couponName;
	private double discount;
	private String couponDesc;
	private String couponType;
	private String couponId;
	private double discountupto;
	private String starttime;
	private String endtime;
	private String status;

	public String getCouponCode() {
		return couponCode;
	}

	public String getCouponName() {
		return couponName;
	}

	public double getDiscount() {
		return discount;
	}

	public String getCouponDesc() {
		return couponDesc;
	}

	public String getCouponType() {
		return couponType;
	}

	public void setCouponId(String couponId) {
		this.couponId = couponId;
	}

	public void setCouponCode(String couponCode) {
		this.couponCode = couponCode;
	}

	public void setCouponName(String couponName) {
		this.couponName = couponName;
	}

	public void setDiscount(double discount) {
		this.discount = discount;
	}

	public void setDiscountupto(double discountupto) {
		this.discountupto = discountupto;
	}

	public double getDiscountupto() {
		return discountupto;
	}

	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setCouponType(String couponType) {
		this.couponType = couponType;
	}

	public String getStarttime() {
		return starttime;
	}

	public String getEndtime() {
		return endtime;
	}

	public String getStatus() {
		return status;
	}

	public void setCouponDesc(String couponDesc) {
		this.couponDesc = couponDesc;
	}
}
