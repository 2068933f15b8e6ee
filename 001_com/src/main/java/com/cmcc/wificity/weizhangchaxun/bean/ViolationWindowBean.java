package com.cmcc.wificity.weizhangchaxun.bean;

/**
 * A category of violation-handling offices.
 */
public class ViolationWindowBean {
	private String CATEGORY_ID;
	private String CATEGORY_NAME;
	private String PARENT_ID;

	public String getCATEGORY_ID() {
		return CATEGORY_ID;
	}

	public void setCATEGORY_ID(String CATEGORY_ID) {
		this.CATEGORY_ID = CATEGORY_ID;
	}

	public String getCATEGORY_NAME() {
		return CATEGORY_NAME;
	}

	public void setCATEGORY_NAME(String CATEGORY_NAME) {
		this.CATEGORY_NAME = CATEGORY_NAME;
	}

	public String getPARENT_ID() {
		return PARENT_ID;
	}

	public void setPARENT_ID(String PARENT_ID) {
		this.PARENT_ID = PARENT_ID;
	}
}
