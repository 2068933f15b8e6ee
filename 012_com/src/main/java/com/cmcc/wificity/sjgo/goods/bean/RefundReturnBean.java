package com.cmcc.wificity.sjgo.goods.bean;

import java.io.Serializable;

public class RefundReturnBean implements Serializable {

	private String title;
	private String url;

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}

	public String getTitle() {
		return title;
	}

}
