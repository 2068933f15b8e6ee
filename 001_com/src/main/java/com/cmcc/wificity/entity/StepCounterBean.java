/*
 * Serializable bean of six strings: a service name, agreement app, channel, return code, error
 * message and result flag, each with a plain getter and setter.
 */
package com.cmcc.wificity.entity;

import java.io.Serializable;

public class StepCounterBean implements Serializable {
	/**
	 * Changing this number breaks deserialization of instances serialized before the change.
	 */
	private static final long serialVersionUID = 87487762283480407L;
	/**
	 * All six fields start null; no setter validates or trims its input, so empty or null values
	 * pass through as given.
	 */
	private String serviceName;
	private String agreementApp;
	private String channel;
	private String returnCode;
	private String errorMsg;
	private String resultFlag;
	
	public String getAgreementApp() {
		return agreementApp;
	}
	public String getChannel() {
		return channel;
	}
	
	public String getErrorMsg() {
		return errorMsg;
	}
	
	public String getResultFlag() {
		return resultFlag;
	}
	public String getReturnCode() {
		return returnCode;
	}
	public String getServiceName() {
		return serviceName;
	}
	public void setAgreementApp(String agreementApp) {
		this.agreementApp = agreementApp;
	}
	public void setChannel(String channel) {
		this.channel = channel;
	}
	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}
	public void setResultFlag(String resultFlag) {
		this.resultFlag = resultFlag;
	}
	public void setReturnCode(String returnCode) {
		this.returnCode = returnCode;
	}
	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}
	
}
