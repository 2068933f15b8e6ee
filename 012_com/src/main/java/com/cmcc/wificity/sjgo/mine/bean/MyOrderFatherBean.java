/*
 * Groups MyOrderChildBean lines under one store heading with a coupon image, a goods count and a
 * total, and only stores what callers set.
 */
package com.cmcc.wificity.sjgo.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的订单-分组项
 */
public class MyOrderFatherBean implements Serializable {
	private List<MyOrderChildBean> childList;
	private String couponImage;
	/**
	 * goodsCount is kept as text while totalCount is a double, so arithmetic across them needs a
	 * conversion first.
	 */
	private String goodsCount;
	private String storeName;
	private double totalCount;

	public List<MyOrderChildBean> getChildList() {
		return childList;
	}

	public String getCouponImage() {
		return couponImage;
	}

	public String getGoodsCount() {
		return goodsCount;
	}

	public String getStoreName() {
		return storeName;
	}

	public double getTotalCount() {
		return totalCount;
	}

	public void setChildList(List<MyOrderChildBean> childList) {
		this.childList = childList;
	}

	public void setCouponImage(String couponImage) {
		this.couponImage = couponImage;
	}

	public void setGoodsCount(String goodsCount) {
		this.goodsCount = goodsCount;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public void setTotalCount(double totalCount) {
		this.totalCount = totalCount;
	}
}
