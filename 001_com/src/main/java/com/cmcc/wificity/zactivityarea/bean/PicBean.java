package com.cmcc.wificity.zactivityarea.bean;

import java.io.Serializable;

/** Result of a picture upload for a contest entry: the envelope and where the server keeps the picture. */
public class PicBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String returnCode;
	private String serverName;
	private String errorMsg;
	private String picPath;

	public String getReturnCode() {
		return returnCode;
	}

	public void setReturnCode(String returnCode) {
		this.returnCode = returnCode;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public String getPicPath() {
		return picPath;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}
}
