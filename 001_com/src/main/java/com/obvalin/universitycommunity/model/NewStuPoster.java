/*
 * Holds one advertisement entry as twelve public strings, with its image, link and page-view count
 * kept as text; no logic.
 */
package com.obvalin.universitycommunity.model;

/***
 * 新生向上
 */
public class NewStuPoster extends ResponseData{

	public String advertiseid;
	public String advertiseimg;
	public String advertisetitle;
	public String position;
	public String urladdress;
	public String forum;
	public String pageview;
	public String gototype;
	public String imageurl;
	public String createTime;
	public String collegeName;
	public String content;
	

}
