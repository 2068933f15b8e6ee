package com.cmcc.wificity.zactivityarea.bean;

/** One comment of an activity (ams_cmt_list_req); every row carries the envelope and the total. */
public class CMTBean {

	private String returnCode;
	private String serverName;
	private String errorMsg;
	private int totalResults;
	private String cmtId;
	private String cmtUserId;
	private String replyCmtId;
	private String cmtUserName;
	private String cmtDt;
	private String cmtContent;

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

	public int getTotalResults() {
		return totalResults;
	}

	public void setTotalResults(int totalResults) {
		this.totalResults = totalResults;
	}

	public String getCmtId() {
		return cmtId;
	}

	public void setCmtId(String cmtId) {
		this.cmtId = cmtId;
	}

	public void setCmtUserId(String cmtUserId) {
		this.cmtUserId = cmtUserId;
	}

	public void setReplyCmtId(String replyCmtId) {
		this.replyCmtId = replyCmtId;
	}

	public String getCmtUserName() {
		return cmtUserName;
	}

	public void setCmtUserName(String cmtUserName) {
		this.cmtUserName = cmtUserName;
	}

	public String getCmtDt() {
		return cmtDt;
	}

	public void setCmtDt(String cmtDt) {
		this.cmtDt = cmtDt;
	}

	public String getCmtContent() {
		return cmtContent;
	}

	public void setCmtContent(String cmtContent) {
		this.cmtContent = cmtContent;
	}
}
