package com.cmcc.wificity.weizhangchaxun.bean;

/**
 * The answer to an SMS-reminder order or cancel.
 */
public class ZgdBookResultBean {
	private String result;
	private String resdesc;

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getResdesc() {
		return resdesc;
	}

	public void setResdesc(String resdesc) {
		this.resdesc = resdesc;
	}
}
