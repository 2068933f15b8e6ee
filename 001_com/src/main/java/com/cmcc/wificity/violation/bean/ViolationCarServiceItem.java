package com.cmcc.wificity.violation.bean;

/**
 * A car-owner service: name, icon, kind, address and Android app.
 */
public class ViolationCarServiceItem {
	private String name;
	private String logo;
	private String type;
	private String url;
	private String appAndroid;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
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

	public String getAppAndroid() {
		return appAndroid;
	}

	public void setAppAndroid(String appAndroid) {
		this.appAndroid = appAndroid;
	}
}
