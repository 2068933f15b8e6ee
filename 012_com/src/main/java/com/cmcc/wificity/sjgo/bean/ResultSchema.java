/*
 * Holds a result value and its description as two Strings; both start null and change only through
 * their setters.
 */
package com.cmcc.wificity.sjgo.bean;

import java.io.Serializable;

public class ResultSchema implements Serializable {
	/**
	 * Stream version id kept fixed so that serialized instances stay readable.
	 */
	private static final long serialVersionUID = 1L;
	
	private String result;
	private String resultdesc;
	
	public String getResult() {
		return result;
	}
	public String getResultdesc() {
		return resultdesc;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public void setResultdesc(String resultdesc) {
		this.resultdesc = resultdesc;
	}
	
}
