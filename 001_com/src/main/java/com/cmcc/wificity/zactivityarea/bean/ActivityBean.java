package com.cmcc.wificity.zactivityarea.bean;

/** One activity of the activity area's list, with the list response's envelope. */
public class ActivityBean {

	private String returnCode;
	private String errorMsg;
	private String serverName;
	private int totalResults;
	private String actId;
	private String actName;
	private String actStatus;
	private String actTypeId;
	private String content;
	private String startTime;
	private String endTime;
	private String pic;
	private String tag;
	private String tplId;
	private String actNew;
	private String actHot;
	private String actMethod;
	private String requestUrl;
	private int signupFlag;
	private int approverNum;
	private int attentionNum;
	private String cmtNum;

	public String getReturnCode() {
		return returnCode;
	}

	public void setReturnCode(String returnCode) {
		this.returnCode = returnCode;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public int getTotalResults() {
		return totalResults;
	}

	public void setTotalResults(int totalResults) {
		this.totalResults = totalResults;
	}

	public String getActId() {
		return actId;
	}

	public void setActId(String actId) {
		this.actId = actId;
	}

	public String getActName() {
		return actName;
	}

	public void setActName(String actName) {
		this.actName = actName;
	}

	public String getActStatus() {
		return actStatus;
	}

	public void setActStatus(String actStatus) {
		this.actStatus = actStatus;
	}

	public String getActTypeId() {
		return actTypeId;
	}

	public void setActTypeId(String actTypeId) {
		this.actTypeId = actTypeId;
	}

	public void setContent(String content) {
		this.content = content;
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

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getTplId() {
		return tplId;
	}

	public void setTplId(String tplId) {
		this.tplId = tplId;
	}

	public String getActNew() {
		return actNew;
	}

	public void setActNew(String actNew) {
		this.actNew = actNew;
	}

	public String getActHot() {
		return actHot;
	}

	public void setActHot(String actHot) {
		this.actHot = actHot;
	}

	public String getActMethod() {
		return actMethod;
	}

	public void setActMethod(String actMethod) {
		this.actMethod = actMethod;
	}

	public String getRequestUrl() {
		return requestUrl;
	}

	public void setRequestUrl(String requestUrl) {
		this.requestUrl = requestUrl;
	}

	public int getSignupFlag() {
		return signupFlag;
	}

	public void setSignupFlag(int signupFlag) {
		this.signupFlag = signupFlag;
	}

	public void setApproverNum(int approverNum) {
		this.approverNum = approverNum;
	}

	public int getAttentionNum() {
		return attentionNum;
	}

	public void setAttentionNum(int attentionNum) {
		this.attentionNum = attentionNum;
	}

	public String getCmtNum() {
		return cmtNum;
	}

	public void setCmtNum(String cmtNum) {
		this.cmtNum = cmtNum;
	}
}
