package com.cmcc.wificity.activity.userinfo.bean;

import java.io.Serializable;

public class UserTokenBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String creatTime;

	private String token;

	private String tokenImg;

	private String tokenRemark;

	public String getCreatTime() {
		return creatTime;
	}

	public void setCreatTime(String creatTime) {
		this.creatTime = creatTime;
	}

	public String getToken() {
		return token;
	}

	public String getTokenImg() {
		return tokenImg;
	}

	public String getTokenRemark() {
		return tokenRemark;
	}
}
