/*
 * Describes one goods line in an order, with a unit price, a quantity, a goods id and a spec id,
 * each behind a plain accessor pair with no checks.
 */
package com.cmcc.wificity.sjgo.bean;

import java.io.Serializable;

public class OrderGoodsBean implements Serializable{
	/**
	 * Stream version id 3L; a different id on read makes older serialized lines unreadable.
	 */
	private static final long serialVersionUID = 3L;
	
	private double decimalPrice;
	/**
	 * Primitive int, so an unset quantity reads as 0, and the setter accepts any int, negatives
	 * included.
	 */
	private int intQuantity;//商品数量
	private String goods_id;//商品id
	private String intProductSysNo;//规格id
	
	public double getDecimalPrice() {
		return decimalPrice;
	}
	public String getGoods_id() {
		return goods_id;
	}
	public String getIntProductSysNo() {
		return intProductSysNo;
	}
	public int getIntQuantity() {
		return intQuantity;
	}
	public void setDecimalPrice(double decimalPrice) {
		this.decimalPrice = decimalPrice;
	}
	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}
	public void setIntProductSysNo(String intProductSysNo) {
		this.intProductSysNo = intProductSysNo;
	}
	public void setIntQuantity(int intQuantity) {
		this.intQuantity = intQuantity;
	}
	
	
}
