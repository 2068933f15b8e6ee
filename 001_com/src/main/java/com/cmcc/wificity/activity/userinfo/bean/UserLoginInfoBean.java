package com.cmcc.wificity.activity.userinfo.bean;

import java.io.Serializable;

public class UserLoginInfoBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String nickname;

	private String password;

	private String user_icon;

	private String username;

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getUser_icon() {
		return user_icon;
	}

	public void setUser_icon(String user_icon) {
		this.user_icon = user_icon;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}
