package com.cmcc.wificity.activity.userinfo.bean;

import java.io.Serializable;

public class OrderCancelResultBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public String result;

	public String resultdesc;

	public boolean success;
}
