package com.cmcc.wificity.sjgo.bean;

import com.cmcc.wificity.sjgo.common.ResultBean;

import java.util.List;

/**
 * 
 * 首页热门商城
 */
public class ReMenSCListBean extends ResultBean {
	/**
	 * Null until set. The status fields come from ResultBean.
	 */
	private List<CategoryGroupBean> list;

	public List<CategoryGroupBean> getList() {
		return list;
	}

	public void setList(List<CategoryGroupBean> list) {
		this.list = list;
	}
}
