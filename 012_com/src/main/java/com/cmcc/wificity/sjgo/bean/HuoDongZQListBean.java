/*
 * Extends ResultBean with a list of ActivityZoneBean items, held by reference through a plain
 * getter and setter.
 */
package com.cmcc.wificity.sjgo.bean;

import com.cmcc.wificity.sjgo.common.ResultBean;

import java.util.List;

/**
 * 首页展卖活动
 */
public class HuoDongZQListBean extends ResultBean {
	private List<ActivityZoneBean> list;

	public List<ActivityZoneBean> getList() {
		return list;
	}

	public void setList(List<ActivityZoneBean> list) {
		this.list = list;
	}
	
}
