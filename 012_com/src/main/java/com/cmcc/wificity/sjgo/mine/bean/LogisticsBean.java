/*
 * Holds one logistics payload as LogisticsParser fills it: an error code and message, the SOID
 * order id, a now text and an array of LogisticsInfoBean entries. Because it is Serializable, each
 * field type it holds must stay serializable.
 */
package com.cmcc.wificity.sjgo.mine.bean;

import java.io.Serializable;

/**
 * 物流信息
 */
public class LogisticsBean implements Serializable {
	public static final String JERRCODE = "ErrCode";
	public static final String JERRMSG = "ErrMsg";
	public static final String JMSG = "Msg";
	public static final String JNOW = "now";
	public static final String JSOID = "SOID";
	private int ErrCode;
	private String ErrMsg;
	/**
	 * Null when the JSON Msg array is missing or empty, so readers must check it before looping.
	 */
	private LogisticsInfoBean[] Msg;
	private String SOID;
	private String now;

	public int getErrCode() {
		return ErrCode;
	}

	public String getErrMsg() {
		return ErrMsg;
	}

	public LogisticsInfoBean[] getMsg() {
		return Msg;
	}

	public String getNow() {
		return now;
	}

	public String getSOID() {
		return SOID;
	}

	public void setErrCode(int errCode) {
		ErrCode = errCode;
	}

	public void setErrMsg(String errMsg) {
		ErrMsg = errMsg;
	}

	public void setMsg(LogisticsInfoBean[] infos) {
		Msg = infos;
	}

	public void setNow(String now) {
		this.now = now;
	}

	public void setSOID(String soid) {
		SOID = soid;
	}
}
