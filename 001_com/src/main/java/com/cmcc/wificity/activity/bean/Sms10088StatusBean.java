package com.cmcc.wificity.activity.bean;

import java.io.Serializable;

public class Sms10088StatusBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public String retCode;

	public String status;
}
