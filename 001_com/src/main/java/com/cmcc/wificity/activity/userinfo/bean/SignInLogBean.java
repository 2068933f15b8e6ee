package com.cmcc.wificity.activity.userinfo.bean;

import java.io.Serializable;

public class SignInLogBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private int aatDate;

	private String[] list;

	private String message;

	private String retCode;

	private int totalResults;

	public int getAatDate() {
		return aatDate;
	}

	public void setAatDate(int aatDate) {
		this.aatDate = aatDate;
	}

	public String[] getList() {
		return list;
	}

	public void setList(String[] list) {
		this.list = list;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getRetCode() {
		return retCode;
	}

	public void setRetCode(String retCode) {
		this.retCode = retCode;
	}

	public int getTotalResults() {
		return totalResults;
	}

	public void setTotalResults(int totalResults) {
		this.totalResults = totalResults;
	}
}
