package com.cmcc.wificity.sjgo.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {

	private String returnCode;

	public String getReturnCode() {
		return returnCode;
	}

}
