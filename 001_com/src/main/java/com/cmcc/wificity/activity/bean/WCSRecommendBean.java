package com.cmcc.wificity.activity.bean;

import java.io.Serializable;

public class WCSRecommendBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String appRule;

	private long displayTime;

	private String img;

	private String text;

	private String title;

	private String type;

	private String url;

	public String getAppRule() {
		return appRule;
	}

	public void setAppRule(String appRule) {
		this.appRule = appRule;
	}

	public void setDisplayTime(long displayTime) {
		this.displayTime = displayTime;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
