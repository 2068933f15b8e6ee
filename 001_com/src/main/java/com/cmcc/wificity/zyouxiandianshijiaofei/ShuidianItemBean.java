package com.cmcc.wificity.zyouxiandianshijiaofei;

/**
 * One entry of a life-service menu: its name, icon and the page it opens.
 */
public class ShuidianItemBean {
	private String name;
	private int icon;
	private String url;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getIcon() {
		return icon;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
