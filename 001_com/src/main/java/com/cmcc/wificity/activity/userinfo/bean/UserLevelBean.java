package com.cmcc.wificity.activity.userinfo.bean;

import java.io.Serializable;

public class UserLevelBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean hasGet;

	private String right;

	private String time;

	public boolean isHasGet() {
		return hasGet;
	}

	public void setHasGet(boolean hasGet) {
		this.hasGet = hasGet;
	}

	public String getRight() {
		return right;
	}

	public void setRight(String right) {
		this.right = right;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
