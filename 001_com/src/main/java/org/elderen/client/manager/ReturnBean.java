package org.elderen.client.manager;

import org.json.JSONObject;

/** The push server's answer to a command: its code ("0" done) and message. */
public class ReturnBean {
	private String code;
	private String message;

	public static ReturnBean paserReturnBean(JSONObject object) {
		ReturnBean bean = new ReturnBean();
		bean.code = object.optString("code");
		bean.message = object.optString("message");
		return bean;
	}

	public String getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}
}
