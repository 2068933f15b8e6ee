package com.cmcc.wificity.activity.userinfo.bean;

import java.io.Serializable;

public class UserGradeNotice implements Serializable {

	private static final long serialVersionUID = 1L;

	private String serverUserLevel;

	private long time;

	public String getServerUserLevel() {
		return serverUserLevel;
	}

	public void setServerUserLevel(String serverUserLevel) {
		this.serverUserLevel = serverUserLevel;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}
}
