/*
 * Adds a list of HotCategoryBean entries to ResultBean; the setter keeps the given list reference
 * and the getter returns it.
 */
package com.cmcc.wificity.sjgo.bean;

import com.cmcc.wificity.sjgo.common.ResultBean;

import java.util.List;

/**
 * 
 * 首页热门商城
 */
public class ReMenSCListBean extends ResultBean {
	private List<HotCategoryBean> list;

	public List<HotCategoryBean> getList() {
		return list;
	}

	public void setList(List<HotCategoryBean> list) {
		this.list = list;
	}
}
