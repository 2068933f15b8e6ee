/*
 * Public fields only, with no logic. status is the one int and defaults to 0 when unset, while
 * times, ids and the sort order are strings.
 */
package com.obvalin.universitycommunity.model;

/**
 * this object save information about campus style
 */
public class CampusStyleObject extends ResponseData{

	public String endTime;
	public String createTime;
	public String shortDesc;
	public int status;
	public String imagePath;
	public String modifier;
	public String fullName;
	public String modifyTime;
	public String creator;
	public String imageId;
	public String showSort;
	public String startTime;
	public String shortName;
	public String fullDesc;
	public String showId;
	
}
