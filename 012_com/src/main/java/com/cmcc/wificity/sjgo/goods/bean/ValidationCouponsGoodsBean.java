/*
 * Holds one product id and its count, both as strings.
 */
package com.cmcc.wificity.sjgo.goods.bean;

import java.io.Serializable;

public class ValidationCouponsGoodsBean implements Serializable {
	
	private String productid;
	/**
	 * A String, not a number, so any arithmetic needs parsing, which fails on non-numeric text.
	 */
	private String productnum;
	
	private static final long serialVersionUID = 1L;

	public String getProductid() {
		return productid;
	}

	public String getProductnum() {
		return productnum;
	}

	public void setProductid(String productid) {
		this.productid = productid;
	}

	public void setProductnum(String productnum) {
		this.productnum = productnum;
	}
}
