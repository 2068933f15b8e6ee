/*
 * Holds an appId together with the resultCode and resultMsg reported for it, as three strings
 * behind getters and setters. Nothing is checked, so any value, null included, is stored and
 * returned unchanged.
 */
package com.cmcc.wificity.activity.bean;

import java.io.Serializable;

/**
 * 记录app添加收藏的实体类
 *
 */
public class CollectAddQueryBean implements Serializable{
	private String appId;
	private String resultCode;
	private String resultMsg;
	public String getAppId() {
		return appId;
	}
	public String getResultCode() {
		return resultCode;
	}
	public String getResultMsg() {
		return resultMsg;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}
	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}
	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
	}
}
