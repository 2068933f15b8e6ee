/*
 * Holds the code and result string that LoginManager copies from a login response.
 */
package com.cmcc.wificity.login.loginbean;

/**
 * 登录返回结果
 * 
 *
 */
public final class LoginResult {
	String restCode;
	public String result;
}
