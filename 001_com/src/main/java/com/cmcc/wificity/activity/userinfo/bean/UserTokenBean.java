package com.cmcc.wificity.activity.userinfo.bean;

import java.io.Serializable;

public class UserTokenBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String creatTime;

	private String token;

	private String tokenImg;

	private String tokenRemark;

	private String roomId;

	private String roomToName;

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

	public void setToken(String token) {
		this.token = token;
	}

	public void setTokenImg(String tokenImg) {
		this.tokenImg = tokenImg;
	}

	public void setTokenRemark(String tokenRemark) {
		this.tokenRemark = tokenRemark;
	}

	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}

	public void setRoomToName(String roomToName) {
		this.roomToName = roomToName;
	}
}
