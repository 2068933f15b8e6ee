package com.cmcc.wificity.activity.userinfo.bean;

import java.io.Serializable;

public class RefundResultBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public String resultCode;
}
