/*
 * Extends ResultBean with a parkUrl String and a list of ProductBean entries, both set and read
 * through plain accessors.
 */
package com.cmcc.wificity.sjgo.bean;

import com.cmcc.wificity.sjgo.common.ResultBean;

import java.util.List;

/**
 * 
 * 首页筛选商户
 */
public class RuZhuStoreListBean extends ResultBean {
	private static final long serialVersionUID = 1L;

	private String parkUrl;
	/**
	 * The reference passed to setList is the one getList returns, so the list is shared with the
	 * caller, not copied.
	 */
	private List<ProductBean> list;

	public List<ProductBean> getList() {
		return list;
	}

	public String getParkUrl() {
		return parkUrl;
	}

	public void setList(List<ProductBean> list) {
		this.list = list;
	}

	public void setParkUrl(String parkUrl) {
		this.parkUrl = parkUrl;
	}
}
