package com.cmcc.wificity.sjgo.coupons.bean;

import java.io.Serializable;
import java.util.List;

public class RequestBean implements Serializable {

	private List<RequestGoodsBean> goodslist;

	public void setGoodslist(List<RequestGoodsBean> goodslist) {
		this.goodslist = goodslist;
	}

}
