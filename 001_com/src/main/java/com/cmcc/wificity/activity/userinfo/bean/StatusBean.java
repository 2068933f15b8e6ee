package com.cmcc.wificity.activity.userinfo.bean;

import java.io.Serializable;

public class StatusBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public String message;

	public String status;
}
