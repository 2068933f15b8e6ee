/*
 * Adds the list of hot-sale items to the ResultBean envelope; the list stays null until set.
 */
package com.cmcc.wificity.activity.fragment;

import java.util.List;

public class ReMaiTuiJianListBean extends ResultBean {

	private List<RemaiTuiJianBean> list;

	public List<RemaiTuiJianBean> getList() {
		return list;
	}

	public void setList(List<RemaiTuiJianBean> list) {
		this.list = list;
	}

}
