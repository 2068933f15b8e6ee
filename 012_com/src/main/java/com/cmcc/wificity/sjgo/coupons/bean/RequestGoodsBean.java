package com.cmcc.wificity.sjgo.coupons.bean;

import java.io.Serializable;

public class RequestGoodsBean implements Serializable {

	private String productid;
	private String productnum;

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
