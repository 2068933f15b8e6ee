package com.cmcc.wificity.sjgo.bean;

import java.io.Serializable;

public class LoginBean implements Serializable {

	private String result_code;
	private String password;
	private String account;
	private String city;
	private String nickname;
	private String phone;
	private String realNameAuthStatus;
	private String ticket;
	private String tokenId;
	private String userId;
	private String usertype;
	private String userType;

	public String getResult_code() {
		return result_code;
	}

	public String getPassword() {
		return password;
	}

	public void setResult_code(String result_code) {
		this.result_code = result_code;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setRealNameAuthStatus(String realNameAuthStatus) {
		this.realNameAuthStatus = realNameAuthStatus;
	}

	public void setTicket(String ticket) {
		this.ticket = ticket;
	}

	public void setTokenId(String tokenId) {
		this.tokenId = tokenId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUsertype(String usertype) {
		this.usertype = usertype;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public void setPassword(String password) {
		this.password = password;
	}

}
