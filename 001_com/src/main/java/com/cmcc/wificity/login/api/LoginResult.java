package com.cmcc.wificity.login.api;

import java.io.Serializable;

public class LoginResult implements Serializable {

	private static final long serialVersionUID = 1L;

	public String code;

	public String message;
}
