package com.cmcc.wificity.newspapers.entity;

import java.io.Serializable;

/** One issue of the mobile newspaper. */
public class ShoujibaoEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	private String id;
	private String name;
	private String time;
	private String logoUrl;
	private String url;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getLogoUrl() {
		return logoUrl;
	}

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
