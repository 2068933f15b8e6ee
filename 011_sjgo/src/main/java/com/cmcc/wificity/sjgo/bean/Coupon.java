package com.cmcc.wificity.sjgo.bean;

import java.io.Serializable;

public class Coupon implements Serializable {

	private String couponcode;
	private String discount;
	private String couponname;
	private String instractions;
	private String discountupto;
	private String scopetype;

	public String getCouponcode() {
		return couponcode;
	}

	public String getDiscount() {
		return discount;
	}

	public String getCouponname() {
		return couponname;
	}

	public String getInstractions() {
		return instractions;
	}

	public void setCouponcode(String couponcode) {
		this.couponcode = couponcode;
	}

	public void setCouponname(String couponname) {
		this.couponname = couponname;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public void setDiscountupto(String discountupto) {
		this.discountupto = discountupto;
	}

	public void setScopetype(String scopetype) {
		this.scopetype = scopetype;
	}

	public void setInstractions(String instractions) {
		this.instractions = instractions;
	}

}
