/*
 * Holds one activity record as a plain serializable bean on top of ResultHeadBean, and each getter
 * and setter reads or writes its field without checks or conversion. Status, ids, name, picture,
 * content, tag, start and end times, template id and comment count are kept as strings.
 * totalResults, signupFlag, approverNum and attentionNum are ints and read as 0 until set.
 */
package com.cmcc.wificity.movie.bean;

import java.io.Serializable;

public class ActivityBean extends ResultHeadBean implements Serializable {
	/**
	 * Deserialization accepts only streams written with this same serialVersionUID, so keep it
	 * unchanged while stored or transmitted instances must stay readable.
	 */
	private static final long serialVersionUID = 2546864671085175490L;
	private int totalResults;
	private String actMethod;
	private String tplId;
	private String actId;
	private String actTypeId;
	private String startTime;
	private String endTime;
	private String tag;
	private String pic;
	private String content;
	private String actName;
	private String actStatus;
	private String actNew;
	private String actHot;
	private int signupFlag;
	private int approverNum;
	private int attentionNum;
	/**
	 * cmtNum is a String while the other counters are ints, so callers comparing or adding it must
	 * parse it themselves.
	 */
	private String cmtNum;
	private String requestUrl;

	public String getActHot() {
		return actHot;
	}
	public String getActId() {
		return actId;
	}
	public String getActMethod() {
		return actMethod;
	}
	public String getActName() {
		return actName;
	}
	public String getActNew() {
		return actNew;
	}
	public String getActStatus() {
		return actStatus;
	}
	public String getActTypeId() {
		return actTypeId;
	}
	public int getApproverNum() {
		return approverNum;
	}
	public int getAttentionNum() {
		return attentionNum;
	}
	public String getCmtNum() {
		return cmtNum;
	}
	public String getContent() {
		return content;
	}
	public String getEndTime() {
		return endTime;
	}
	public String getPic() {
		return pic;
	}
	public String getRequestUrl() {
		return requestUrl;
	}
	public int getSignupFlag() {
		return signupFlag;
	}
	public String getStartTime() {
		return startTime;
	}
	public String getTag() {
		return tag;
	}

	public int getTotalResults() {
		return totalResults;
	}
	public String getTplId() {
		return tplId;
	}
	public void setActHot(String actHot) {
		this.actHot = actHot;
	}
	public void setActId(String actId) {
		this.actId = actId;
	}
	public void setActMethod(String actMethod) {
		this.actMethod = actMethod;
	}
	public void setActName(String actName) {
		this.actName = actName;
	}
	public void setActNew(String actNew) {
		this.actNew = actNew;
	}
	public void setActStatus(String actStatus) {
		this.actStatus = actStatus;
	}
	public void setActTypeId(String actTypeId) {
		this.actTypeId = actTypeId;
	}

	public void setApproverNum(int approverNum) {
		this.approverNum = approverNum;
	}

	public void setAttentionNum(int attentionNum) {
		this.attentionNum = attentionNum;
	}
	public void setCmtNum(String cmtNum) {
		this.cmtNum = cmtNum;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public void setPic(String pic) {
		this.pic = pic;
	}
	public void setRequestUrl(String requestUrl) {
		this.requestUrl = requestUrl;
	}
	public void setSignupFlag(int signupFlag) {
		this.signupFlag = signupFlag;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public void setTag(String tag) {
		this.tag = tag;
	}
	public void setTotalResults(int totalResults) {
		this.totalResults = totalResults;
	}
	public void setTplId(String tplId) {
		this.tplId = tplId;
	}

}
