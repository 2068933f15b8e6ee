package com.cmcc.wificity.sjgo.web.bean;

import java.io.Serializable;

public class HotRecommendBean implements Serializable {

	private String goodsId;
	private String goodsExtid;

	public String getGoodsId() {
		return goodsId;
	}

	public String getGoodsExtid() {
		return goodsExtid;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	public void setGoodsExtid(String goodsExtid) {
		this.goodsExtid = goodsExtid;
	}

}
