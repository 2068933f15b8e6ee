package com.cmcc.wificity.zactivityarea.bean;

/** One school (or organisation) an entrant can pick; every row carries the envelope and the total. */
public class SchoolBean {

	private String returnCode;
	private String errorMsg;
	private String serverName;
	private int totalResults;
	private String schoolId;
	private String schoolName;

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

	public void setSchoolId(String schoolId) {
		this.schoolId = schoolId;
	}

	public String getSchoolName() {
		return schoolName;
	}

	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}
}
