/*
 * Serializable spec entry for a goods item. It holds goodsExtid, a list of GoodsAttrsBean under
 * the "av" key, a long num, and channelId and goodsId, which have no key constants. All values are
 * stored as given, with no checks.
 */
package com.cmcc.wificity.activity.fragment;

import java.io.Serializable;
import java.util.List;

public class GoodsSPBean implements Serializable  {
    public static final String  JGOODS_EXTID = "goodsExtid" ;
	private String goodsExtid;
    public static final String  JAV = "av" ;
    private List<GoodsAttrsBean> goodsAttrsListBean;
    public static final String  JNUM = "num" ;
    private long num;
    private static final long serialVersionUID = 1L;
    
    private String channelId;
    private String goodsId;
    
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
	 * Writes channelId, but the setter is named setChannel_id while the getter is getChannelId, so
	 * tools that pair accessors by name see two different properties.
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
	/**
	 * num is a long and accepts any value, including zero or negative numbers.
	 */
	public void setNum(long num) {
		this.num = num;
	}

}
