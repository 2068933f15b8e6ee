package com.cmcc.wificity.sjgo.mine.bean;

import java.io.Serializable;

public class OrderDetailResult implements Serializable {

	public int status;
	public String msg;
	public OrderDetailBean data;

}
