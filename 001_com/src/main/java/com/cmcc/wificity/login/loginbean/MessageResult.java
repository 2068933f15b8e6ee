/*
 * Holds the message text and return code read from one server reply.
 */
package com.cmcc.wificity.login.loginbean;

public final class MessageResult {
	public String message;
	public String retCode;
}
