package com.cmcc.wificity.busplusnew.bean;

import java.io.Serializable;

public class ShareDetail implements Serializable {

	private static final long serialVersionUID = 1L;
	private String shareType;
	private String content;
	private String image;
	private String title;
	private String url;

	public void setShareType(String shareType) {
		this.shareType = shareType;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
