package com.cmcc.wificity.movie.bean;

public final class AdItemBean {
	public String showTime;
	public String androidLogUrl;
	public String enableStatus;
	public String id;
	public String linkDesc;
	public String linkUrl;
	public String type;
}
