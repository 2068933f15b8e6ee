package com.cmcc.wificity.bbs.bean;

/**
 * One advertisement of the forum's banner: picture, target, and the log address and rule sent
 * when it is shown or opened.
 */
public class AdvNewBean {

	private String ad_code;
	private String client_rule;
	private String img;
	private String location_no;
	private String name;
	private String url;
	private String url_log;

	public String getAd_code() {
		return ad_code;
	}

	public void setAd_code(String ad_code) {
		this.ad_code = ad_code;
	}

	public String getClient_rule() {
		return client_rule;
	}

	public void setClient_rule(String client_rule) {
		this.client_rule = client_rule;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getLocation_no() {
		return location_no;
	}

	public void setLocation_no(String location_no) {
		this.location_no = location_no;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUrl_log() {
		return url_log;
	}

	public void setUrl_log(String url_log) {
		this.url_log = url_log;
	}
}
