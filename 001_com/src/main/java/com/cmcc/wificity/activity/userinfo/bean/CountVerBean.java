package com.cmcc.wificity.activity.userinfo.bean;

import java.io.Serializable;

public class CountVerBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String message;

	private String retCode;

	public void setMessage(String message) {
		this.message = message;
	}

	public void setRetCode(String retCode) {
		this.retCode = retCode;
	}
}
