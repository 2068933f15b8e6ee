package com.cmcc.wificity.newspapers.entity;

import java.io.Serializable;
import java.util.List;

/** One item of a news list: a news story, or an ad placed among them (isAdv). */
public class NewsEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	public String ID;
	public String CATEGORY;
	public String DISPLAY_TIME;
	public String DISPLAY_TIME_NAME;
	public String SITE;
	public String TITLE;
	public String COMMENT_COUNT;
	public int zan;
	public int cai;
	public boolean is_zan;
	public boolean is_cai;
	public boolean isRead;
	public List<String> imageUrls;
	public boolean isHavePictrue;
	public boolean isBigPictrue;

	public boolean isAdv;
	public String advID;
	public String advName;
	public String advType;
	public String advUrl;
	public String advUrl_log;
	public String advClientRule;
	public String img_480;
	public String img_720;
	public String advContent;
	public int displayindex;
}
