/*
 * Carries the header of a reply as four string fields, plus three public string constants that can
 * be used without an instance. The accessors store and return values unchanged.
 */
package com.cmcc.wificity.weizhangchaxun.bean;

import java.io.Serializable;

/**
 * 预约及违章信息返回结果头部信息
 *
 */
public class ResultHeadBean implements Serializable {

	/**
	 * 包含返回结果类型。
	 */
	private static final long serialVersionUID = 4582209106534971199L;
	/**
	 * Code that looks up these keys should use the constants rather than typed literals, because
	 * RESULTDESC holds "RESDESC", which is not its own name.
	 */
	public static final String RESULT = "RESULT";
	public static final String RESULTDESC = "RESDESC";
	public static final String TYPE = "TYPE";
	
	private String result;
	private String resultDesc;
	/**
	 * TYPE is the only constant that could pair with bookType, and no constant exists for status.
	 */
	private String bookType;
	private String status;
	
	public String getBookType() {
		return bookType;
	}
	public String getResult() {
		return result;
	}
	public String getResultDesc() {
		return resultDesc;
	}
	public String getStatus() {
		return status;
	}
	public void setBookType(String bookType) {
		this.bookType = bookType;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public void setResultDesc(String resultDesc) {
		this.resultDesc = resultDesc;
	}
	public void setStatus(String status) {
		this.status = status;
	}
}
