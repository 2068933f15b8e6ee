/*
 * Holds the header of a server reply as three strings: return code, error message and server name.
 * Plain getters and setters give access to them, and the class is serializable so the header can
 * be passed or stored whole.
 */
package com.cmcc.wificity.plus.core.zactivityarea.bean;

import java.io.Serializable;

public class ResultHeadBean implements Serializable{
	
	private static final long serialVersionUID = 6834472899929796121L;
	/**
	 * Key names that match the three fields, for reading or writing them by name.
	 */
	public static final String RETURNCODE = "returnCode";
	public static final String ERRORMSG = "errorMsg";
	public static final String SERVERNAME = "serverName";
	
	private String returnCode;
	private String errorMsg;
	private String serverName;
	
	public String getErrorMsg() {
		return errorMsg;
	}
	public String getReturnCode() {
		return returnCode;
	}
	public String getServerName() {
		return serverName;
	}
	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}
	public void setReturnCode(String returnCode) {
		this.returnCode = returnCode;
	}
	public void setServerName(String serverName) {
		this.serverName = serverName;
	}
	
}
