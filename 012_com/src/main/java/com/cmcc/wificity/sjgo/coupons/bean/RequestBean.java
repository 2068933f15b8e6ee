package com.cmcc.wificity.sjgo.coupons.bean;

import java.io.Serializable;
import java.util.List;

public class RequestBean implements Serializable {

	private String userid;
	private List<RequestGoodsBean> goodslist;

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public List<RequestGoodsBean> getGoodslist() {
		return goodslist;
	}

	public void setGoodslist(List<RequestGoodsBean> goodslist) {
		this.goodslist = goodslist;
	}

}
