package com.cmcc.wificity.activity.userinfo.bean;

import java.io.Serializable;

public class MyJoinBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String errorMsg;

	private int ltyHitCnt;

	private int ltyHitFlag;

	private String ltyJoinDetail;

	private int ltyLeftCnt;

	private String returnCode;

	private String serviceName;

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public int getLtyHitCnt() {
		return ltyHitCnt;
	}

	public void setLtyHitCnt(int ltyHitCnt) {
		this.ltyHitCnt = ltyHitCnt;
	}

	public int getLtyHitFlag() {
		return ltyHitFlag;
	}

	public void setLtyHitFlag(int ltyHitFlag) {
		this.ltyHitFlag = ltyHitFlag;
	}

	public void setLtyJoinDetail(String ltyJoinDetail) {
		this.ltyJoinDetail = ltyJoinDetail;
	}

	public int getLtyLeftCnt() {
		return ltyLeftCnt;
	}

	public void setLtyLeftCnt(int ltyLeftCnt) {
		this.ltyLeftCnt = ltyLeftCnt;
	}

	public String getReturnCode() {
		return returnCode;
	}

	public void setReturnCode(String returnCode) {
		this.returnCode = returnCode;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}
}
