package com.cmcc.wificity.activity.userinfo.bean;

import java.io.Serializable;

public class MyltysignBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String errorMsg;

	private int ltyHitCnt;

	private int ltyLeftCnt;

	private String returnCode;

	private String serviceName;

	private int signinCardCnt;

	private int signinCardLeftCnt;

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public int getLtyHitCnt() {
		return ltyHitCnt;
	}

	public void setLtyHitCnt(int ltyHitCnt) {
		this.ltyHitCnt = ltyHitCnt;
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

	public int getSigninCardCnt() {
		return signinCardCnt;
	}

	public void setSigninCardCnt(int signinCardCnt) {
		this.signinCardCnt = signinCardCnt;
	}

	public int getSigninCardLeftCnt() {
		return signinCardLeftCnt;
	}

	public void setSigninCardLeftCnt(int signinCardLeftCnt) {
		this.signinCardLeftCnt = signinCardLeftCnt;
	}
}
