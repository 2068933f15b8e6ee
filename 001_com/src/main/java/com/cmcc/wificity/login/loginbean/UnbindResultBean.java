package com.cmcc.wificity.login.loginbean;

import java.io.Serializable;

public class UnbindResultBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public String returnCode;
}
