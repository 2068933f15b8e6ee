package com.cmcc.wificity.zactivityarea.bean;

/** Result of a behavior report (follow/praise): the envelope and the new behavior count. */
public class AAOperBean {

	private String returnCode;
	private String errorMsg;
	private String serverName;
	private int bhvCount;

	public String getReturnCode() {
		return returnCode;
	}

	public void setReturnCode(String returnCode) {
		this.returnCode = returnCode;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public int getBhvCount() {
		return bhvCount;
	}

	public void setBhvCount(int bhvCount) {
		this.bhvCount = bhvCount;
	}
}
