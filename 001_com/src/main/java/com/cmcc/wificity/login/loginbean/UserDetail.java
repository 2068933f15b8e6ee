package com.cmcc.wificity.login.loginbean;

import java.io.Serializable;

public class UserDetail implements Serializable {

	private static final long serialVersionUID = 1L;
}
