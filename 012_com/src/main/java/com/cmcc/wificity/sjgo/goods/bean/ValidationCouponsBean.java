/*
 * Pairs a coupon code with a list of product id and count entries.
 */
package com.cmcc.wificity.sjgo.goods.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ValidationCouponsBean implements Serializable{
	
	private String couponcode;
	/**
	 * Empty at construction, so getGoodslist returns a list rather than null until a setter passes
	 * null.
	 */
	private List<ValidationCouponsGoodsBean> goodslist = new ArrayList<>();
	
	private static final long serialVersionUID = 1L;

	public String getCouponcode() {
		return couponcode;
	}

	public List<ValidationCouponsGoodsBean> getGoodslist() {
		return goodslist;
	}

	public void setCouponcode(String couponcode) {
		this.couponcode = couponcode;
	}

	public void setGoodslist(List<ValidationCouponsGoodsBean> goodslist) {
		this.goodslist = goodslist;
	}
}
