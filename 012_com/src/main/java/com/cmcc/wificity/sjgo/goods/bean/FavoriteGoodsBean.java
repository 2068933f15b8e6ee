package com.cmcc.wificity.sjgo.goods.bean;

import java.io.Serializable;

public class FavoriteGoodsBean implements Serializable {

	public String imageUrl;
	public String name;
	public float price;
	public String oldPrice;
	public String goodsId;
	public String goodsExtId;
	public String goodsName;
	public float vipPrice;

	public String getGoodsId() {
		return goodsId;
	}

}
