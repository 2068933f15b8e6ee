/*
 * Records one chosen goods entry: goods id, count, selected-attribute extid, attribute list and
 * channel id.
 */
package com.cmcc.wificity.sjgo.goods.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsSPBean implements Serializable {
	private String goodsId;
	private long num;			//数量	
	private String goodsExtid;	//选择属性
	/**
	 * Null until set.
	 */
	private List<GoodsAttrsBean> goodsAttrsListBean;//商品属性列表
	private String channelId;
	
	
	private static final long serialVersionUID = 1L;
	/**
	 * Key strings pairing with the num and goodsExtid fields.
	 */
	public static final String JNUM = "num";
	public static final String JAV = "av";
	public static final String JGOODS_EXTID = "goodsExtid";

	public String getChannelId() {
		return channelId;
	}

	public List<GoodsAttrsBean> getGoodsAttrsListBean() {
		return goodsAttrsListBean;
	}

	public String getGoodsExtid() {
		return goodsExtid;
	}

	public String getGoodsId() {
		return goodsId;
	}

	public long getNum() {
		return num;
	}

	/**
	 * Writes channelId although named with channel_id; no setChannelId exists, so this is the only
	 * way to set it, and name-based accessor pairing will not link it to getChannelId.
	 */
	public void setChannel_id(String channelId) {
		this.channelId = channelId;
	}

	public void setGoodsAttrsListBean(List<GoodsAttrsBean> goodsAttrsListBean) {
		this.goodsAttrsListBean = goodsAttrsListBean;
	}
	public void setGoodsExtid(String goodsExtid) {
		this.goodsExtid = goodsExtid;
	}
	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}
	public void setNum(long num) {
		this.num = num;
	}
}
