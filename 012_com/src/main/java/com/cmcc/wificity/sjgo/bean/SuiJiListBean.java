/*
 * Adds a list of SuijiBean entries to ResultBean, stored and returned by reference through plain
 * accessors.
 */
package com.cmcc.wificity.sjgo.bean;

import com.cmcc.wificity.sjgo.common.ResultBean;

import java.util.List;

public class SuiJiListBean extends ResultBean {
	private List<SuijiBean> list;

	public List<SuijiBean> getList() {
		return list;
	}

	public void setList(List<SuijiBean> list) {
		this.list = list;
	}
}
