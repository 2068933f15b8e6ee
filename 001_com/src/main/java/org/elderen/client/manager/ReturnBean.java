package org.elderen.client.manager;

import org.json.JSONObject;

/** The push server's answer to a command: its code and message. */
public class ReturnBean {

	private String retCode;

	private String message;

	public static ReturnBean paserReturnBean(JSONObject json) {
		ReturnBean bean = new ReturnBean();
		bean.retCode = json.optString("retCode");
		bean.message = json.optString("message");
		return bean;
	}

	public String getRetCode() {
		return retCode;
	}

	public String getMessage() {
		return message;
	}
}
