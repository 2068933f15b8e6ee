package com.cmcc.wificity.sjgo.mine.bean;

import com.cmcc.wificity.sjgo.bean.BaseBean;

import java.util.List;

public class OrderListResult extends BaseBean {

	public OrderListData data;
	private List<MyOrderFatherBean> listBean;

	public List<MyOrderFatherBean> getListBean() {
		return listBean;
	}

	public void setListBean(List<MyOrderFatherBean> listBean) {
		this.listBean = listBean;
	}

}
