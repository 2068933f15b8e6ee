/*
 * Describes one goods attribute by id, name and key, with a list of value beans.
 */
package com.cmcc.wificity.sjgo.goods.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsAttrsBean implements Serializable {
	private String aid;
	private String aname;
	private String akey;
	/**
	 * Null until set; the getter returns that null or the very list the caller passed in.
	 */
	private List<GoodsAttrsValuesBean> goodsAttrsValuesListBean;
	private static final long serialVersionUID = 1L;
	/**
	 * Key strings for the fields: aid, aname and akey match their field names, and "values" pairs
	 * with the value list.
	 */
	public static final String JAID = "aid";
	public static final String JANAME = "aname";
	public static final String JAKEY = "akey";
	public static final String JVALUES = "values";

	public String getAid() {
		return aid;
	}

	public String getAkey() {
		return akey;
	}

	public String getAname() {
		return aname;
	}

	public List<GoodsAttrsValuesBean> getGoodsAttrsValuesListBean() {
		return goodsAttrsValuesListBean;
	}

	public void setAid(String aid) {
		this.aid = aid;
	}

	public void setAkey(String akey) {
		this.akey = akey;
	}

	public void setAname(String aname) {
		this.aname = aname;
	}

	public void setGoodsAttrsValuesListBean(List<GoodsAttrsValuesBean> goodsAttrsValuesListBean) {
		this.goodsAttrsValuesListBean = goodsAttrsValuesListBean;
	}
}
