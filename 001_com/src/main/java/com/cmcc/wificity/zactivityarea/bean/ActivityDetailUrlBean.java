package com.cmcc.wificity.zactivityarea.bean;

/** Links of an activity's detail page (ams_pref_act_detail_req). */
public class ActivityDetailUrlBean {

	private String returnCode;
	private String serverName;
	private String errorMsg;
	private String androidLink;
	private String webLink;
	private String wapLink;
	private String iosLink;

	public String getReturnCode() {
		return returnCode;
	}

	public void setReturnCode(String returnCode) {
		this.returnCode = returnCode;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public String getAndroidLink() {
		return androidLink;
	}

	public void setAndroidLink(String androidLink) {
		this.androidLink = androidLink;
	}

	public void setWebLink(String webLink) {
		this.webLink = webLink;
	}

	public void setWapLink(String wapLink) {
		this.wapLink = wapLink;
	}

	public void setIosLink(String iosLink) {
		this.iosLink = iosLink;
	}
}
