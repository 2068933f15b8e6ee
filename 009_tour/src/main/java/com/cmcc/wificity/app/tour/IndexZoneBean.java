package com.cmcc.wificity.app.tour;

/**
 * One entry of the tour home page configuration (a button slot).
 */
public class IndexZoneBean {
	private String zoneId;
	private String name;
	private String zonIconUri480;
	private String zonIconUri720;
	private String zonIconUri1080;
	private String redirectType;
	private String redirectContent;
	private String discountyActivityZoneId;
	private String androidUri;

	public String getZoneId() { return zoneId; }
	public void setZoneId(String zoneId) { this.zoneId = zoneId; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getZonIconUri480() { return zonIconUri480; }
	public void setZonIconUri480(String uri) { this.zonIconUri480 = uri; }
	public String getZonIconUri720() { return zonIconUri720; }
	public void setZonIconUri720(String uri) { this.zonIconUri720 = uri; }
	public String getZonIconUri1080() { return zonIconUri1080; }
	public void setZonIconUri1080(String uri) { this.zonIconUri1080 = uri; }
	public String getRedirectType() { return redirectType; }
	public void setRedirectType(String redirectType) { this.redirectType = redirectType; }
	public String getRedirectContent() { return redirectContent; }
	public void setRedirectContent(String redirectContent) { this.redirectContent = redirectContent; }
	public String getDiscountyActivityZoneId() { return discountyActivityZoneId; }
	public void setDiscountyActivityZoneId(String id) { this.discountyActivityZoneId = id; }
	public String getAndroidUri() { return androidUri; }
	public void setAndroidUri(String androidUri) { this.androidUri = androidUri; }
}
