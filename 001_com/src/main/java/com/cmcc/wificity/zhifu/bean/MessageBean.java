package com.cmcc.wificity.zhifu.bean;

import java.io.Serializable;

/**
 * Result code and description of a pay-order response; both stay null until set.
 */
public class MessageBean implements Serializable{
	private String result;
	private String resultdesc; // 返回码说明
	/**
	 * @return result
	 */
	public String getResult() {
		return result;
	}
	/**
	 * @param result 要设置的 result
	 */
	public void setResult(String result) {
		this.result = result;
	}
	/**
	 * @return resultdesc
	 */
	public String getResultdesc() {
		return resultdesc;
	}
	/**
	 * @param resultdesc 要设置的 resultdesc
	 */
	public void setResultdesc(String resultdesc) {
		this.resultdesc = resultdesc;
	}
	
	
	
}
