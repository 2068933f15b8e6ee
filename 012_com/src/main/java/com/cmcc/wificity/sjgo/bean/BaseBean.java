package com.cmcc.wificity.sjgo.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {

	/** The server's answer code (0 is success) and its message. */
	public int code;
	public String msg;

	/** The part of the answer that holds its code. */
	public BaseBean getReturnCode() {
		return this;
	}
}
