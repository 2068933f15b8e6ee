package com.cmcc.wificity.zactivityarea.bean;

/** Activity description (ams_act_desc_req). */
public class ActivityDescBean {

	private String returnCode;
	private String serverName;
	private String errorMsg;
	private String actDesc;
	private String startTime;
	private String endTime;
	private String actRule;
	private String actSts;
	private String actDtl;
	private String isFirst;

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

	public void setActDesc(String actDesc) {
		this.actDesc = actDesc;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setActRule(String actRule) {
		this.actRule = actRule;
	}

	public String getActSts() {
		return actSts;
	}

	public void setActSts(String actSts) {
		this.actSts = actSts;
	}

	public String getActDtl() {
		return actDtl;
	}

	public void setActDtl(String actDtl) {
		this.actDtl = actDtl;
	}

	public String getIsFirst() {
		return isFirst;
	}

	public void setIsFirst(String isFirst) {
		this.isFirst = isFirst;
	}
}
