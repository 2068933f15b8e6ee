package com.cmcc.wificity.activity.userinfo.bean;

import java.io.Serializable;

public class SignInfoBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String attDays;

	private boolean attToday;

	public String getAttDays() {
		return attDays;
	}

	public void setAttDays(String attDays) {
		this.attDays = attDays;
	}

	public boolean isAttToday() {
		return attToday;
	}

	public void setAttToday(boolean attToday) {
		this.attToday = attToday;
	}
}
