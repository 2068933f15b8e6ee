package com.cmcc.wificity.area10088.soft.manager.response;

/** One answer of the zone's server: code ("0" is success), message and the parsed result. */
public class ApiResponse<T> {
	public String code;
	public String message;
	public T result;

	public boolean isSuccess() {
		return "0".equals(code);
	}

	public T getData() {
		return result;
	}
}
