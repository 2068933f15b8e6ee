package com.cmcc.wificity.zactivityarea.bean;

/** One app of the activity area's app filter, with the list response's envelope. */
public class AppsBean {

	private String returnCode;
	private String errorMsg;
	private String serverName;
	private int totalResults;
	private String appId;
	private String appName;

	public void setReturnCode(String returnCode) {
		this.returnCode = returnCode;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public void setTotalResults(int totalResults) {
		this.totalResults = totalResults;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}
}
