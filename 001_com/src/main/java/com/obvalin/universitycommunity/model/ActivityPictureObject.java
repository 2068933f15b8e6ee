package com.obvalin.universitycommunity.model;

/**
 * this object save information about activity picture
 */
public class ActivityPictureObject extends ResponseData{
 
	/**
	 * Counts and time are kept as strings, unparsed.
	 */
	public String activityphotoid;
	public String imageurl;
	public String photoname;
	public String author;
	public String zcount;
	public String ccount;
	public String createtime;
	
}
