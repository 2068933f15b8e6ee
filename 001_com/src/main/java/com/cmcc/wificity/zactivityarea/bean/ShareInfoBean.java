package com.cmcc.wificity.zactivityarea.bean;

/** Share details of an activity: text, image, link and share type. */
public class ShareInfoBean {

	public String returnCode;
	public String errorMsg;
	public int shareType;
	public String content;
	public String image;
	public String url;
	public String title;
}
