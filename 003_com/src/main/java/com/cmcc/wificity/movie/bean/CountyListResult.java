/*
 * Describes one area by its code, name and description, together with the cinema groups inside it.
 */
package com.cmcc.wificity.movie.bean;

import java.util.List;

/**
 * 区县列表
 * 
 */

public final class CountyListResult {

	public String areaCode;
	public String areaName;
	public String areaDesc;
	public List<CinemaGroupBean> cinemaGroups;
	
}
