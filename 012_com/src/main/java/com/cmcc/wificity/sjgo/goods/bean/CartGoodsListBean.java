/*
 * Groups goods under one channel, identified by an id and a name.
 */
package com.cmcc.wificity.sjgo.goods.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CartGoodsListBean implements Serializable{
	
	private String channel_id;
	private String channel_name;
	/**
	 * Non-null and empty at construction; the getter hands out this same list, so adding to it
	 * changes the bean.
	 */
	private List<GoodsBean> goodsListBean = new ArrayList<>();
	
	
	private static final long serialVersionUID = 1L;



	public String getChannel_id() {
		return channel_id;
	}

	public String getChannel_name() {
		return channel_name;
	}

	public List<GoodsBean> getGoodsListBean() {
		return goodsListBean;
	}

	public void setChannel_id(String channel_id) {
		this.channel_id = channel_id;
	}

	public void setChannel_name(String channel_name) {
		this.channel_name = channel_name;
	}

	public void setGoodsListBean(List<GoodsBean> goodsListBean) {
		this.goodsListBean = goodsListBean;
	}
}
