package com.cmcc.wificity.cms.bean;

import java.io.Serializable;

/**
 * One CMS article or shop as its detail page shows it: title, time, source, comment count,
 * picture, text and place.
 */
public class CmsNews implements Serializable {
	public String pkid;
	public String title;
	public String time;
	public String infoorgin;
	public String commentNum;
	public String img;
	public String content;
	public String latitude;
	public String longitude;
}
