package com.cmcc.wificity.sjgo.mine.bean;

import java.io.Serializable;
import java.util.List;

public class OrderListResult implements Serializable {

	public int code;
	public String msg;
	public OrderListData data;
	private String returnCode;
	private List<MyOrderFatherBean> listBean;

	public String getReturnCode() {
		return returnCode;
	}

	public List<MyOrderFatherBean> getListBean() {
		return listBean;
	}

}
