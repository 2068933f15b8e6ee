package com.cmcc.wificity.activity.bean;

import java.io.Serializable;

public class CollectAddBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String resultCode;

	private String resultMsg;

	public String getResultCode() {
		return resultCode;
	}

	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}

	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
	}
}
