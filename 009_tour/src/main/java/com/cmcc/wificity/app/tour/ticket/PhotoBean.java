package com.cmcc.wificity.app.tour.ticket;

/**
 * A picture of an activity.
 */
public class PhotoBean {
	private String id;
	private String name;
	private String url;
	private String surl;
	private String order;

	public void setId(String id) { this.id = id; }
	public void setName(String name) { this.name = name; }
	public String getUrl() { return url; }
	public void setUrl(String url) { this.url = url; }
	public void setSurl(String surl) { this.surl = surl; }
	public void setOrder(String order) { this.order = order; }
}
