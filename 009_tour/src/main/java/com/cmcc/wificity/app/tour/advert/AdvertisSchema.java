package com.cmcc.wificity.app.tour.advert;

/**
 * One advert of the tour home pager.
 */
public class AdvertisSchema {
	private String title;
	private String picurl;
	private String actionurl;

	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
	public String getPicurl() { return picurl; }
	public void setPicurl(String picurl) { this.picurl = picurl; }
	public String getActionurl() { return actionurl; }
	public void setActionurl(String actionurl) { this.actionurl = actionurl; }
}
