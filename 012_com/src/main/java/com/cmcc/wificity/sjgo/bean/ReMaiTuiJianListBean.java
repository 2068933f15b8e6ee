/*
 * Extends ResultBean with a list of RemaiTuiJianBean entries, held by reference through a plain
 * getter and setter.
 */
package com.cmcc.wificity.sjgo.bean;

import com.cmcc.wificity.sjgo.common.ResultBean;

import java.util.List;

public class ReMaiTuiJianListBean extends ResultBean{

	private List<RemaiTuiJianBean> list;

	public List<RemaiTuiJianBean> getList() {
		return list;
	}

	public void setList(List<RemaiTuiJianBean> list) {
		this.list = list;
	}
}
