/*
 * Carries one goods line of an order as a flat, serializable record: order and store identifiers,
 * goods details with price and count, payment method and link, state, and the btn and hascomment
 * texts. Every field is set and read only through its plain getter and setter, with no checks or
 * derived values.
 */
package com.cmcc.wificity.sjgo.mine.bean;

import com.cmcc.wificity.sjgo.goods.bean.GoodsBean;

import java.io.Serializable;

/**
 * 我的订单-子项
 */
public class MyOrderChildBean implements Serializable {
	private String SOID;
	private String btn;
	/**
	 * Defaults to 0 until set, like flag and goodsPrice, since nothing here assigns fields on
	 * construction.
	 */
	private long count;
	private int flag;
	/**
	 * Kept beside the flat goods fields with nothing syncing the two, so code that changes one
	 * must update the other. Serializing a bean with a non-null goodsBean also requires GoodsBean
	 * to be serializable.
	 */
	private GoodsBean goodsBean;
	private String goodsColor;
	private String goodsExtrId;
	private String goodsId;
	private String goodsImage;
	private String goodsName;
	private double goodsPrice;
	private String goodsSize;
	/**
	 * hascomment, state and payway are plain strings, so any test on them is a text comparison.
	 */
	private String hascomment;
	private String payUrl;
	private String payway;
	private String state;
	private String storeId;
	private String storeName;

	public String getBtn() {
		return btn;
	}

	public long getCount() {
		return count;
	}

	public int getFlag() {
		return flag;
	}

	public GoodsBean getGoodsBean() {
		return goodsBean;
	}

	public String getGoodsColor() {
		return goodsColor;
	}

	public String getGoodsExtrId() {
		return goodsExtrId;
	}

	public String getGoodsId() {
		return goodsId;
	}

	public String getGoodsImage() {
		return goodsImage;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public double getGoodsPrice() {
		return goodsPrice;
	}

	public String getGoodsSize() {
		return goodsSize;
	}

	public String getHascomment() {
		return hascomment;
	}

	public String getPayUrl() {
		return payUrl;
	}

	public String getPayway() {
		return payway;
	}

	public String getSOID() {
		return SOID;
	}

	public String getState() {
		return state;
	}

	public String getStoreId() {
		return storeId;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setBtn(String btn) {
		this.btn = btn;
	}

	public void setCount(long count) {
		this.count = count;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public void setGoodsBean(GoodsBean goodsBean) {
		this.goodsBean = goodsBean;
	}

	public void setGoodsColor(String goodsColor) {
		this.goodsColor = goodsColor;
	}

	public void setGoodsExtrId(String goodsExtrId) {
		this.goodsExtrId = goodsExtrId;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	public void setGoodsImage(String goodsImage) {
		this.goodsImage = goodsImage;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public void setGoodsPrice(double goodsPrice) {
		this.goodsPrice = goodsPrice;
	}

	public void setGoodsSize(String goodsSize) {
		this.goodsSize = goodsSize;
	}

	public void setHascomment(String hascomment) {
		this.hascomment = hascomment;
	}

	public void setPayUrl(String payUrl) {
		this.payUrl = payUrl;
	}

	public void setPayway(String payway) {
		this.payway = payway;
	}

	public void setSOID(String soid) {
		SOID = soid;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}
}
