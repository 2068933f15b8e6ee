package com.cmcc.wificity.sjgo.web.bean;

import java.io.Serializable;

public class OCPropagandaBean implements Serializable {

	private String contenturl;
	private String title;

	public String getContenturl() {
		return contenturl;
	}

	public String getTitle() {
		return title;
	}

}
