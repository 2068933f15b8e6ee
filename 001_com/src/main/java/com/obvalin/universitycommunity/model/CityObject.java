package com.obvalin.universitycommunity.model;

import java.util.ArrayList;
import java.util.List;

/**
 * This object saved information about city.
 */
public class CityObject extends ResponseData{
	
	public String areaId;
	
	/**
	 * Short name of area.
	 */
	public String shortName;
	
	public String fullName;
	
	public String parentId;
	
	/**
	 * Area type.
	 */
	public String areatype;
	
	/**
	 * The first letter get from area name.
	 */
	public String shortPY;
	
	/**
	 * The name expressed in pinyin.
	 */
	public String pyName;
	
	public String version;
	
	/**
	 * countyList starts empty, not null. isHot is a boolean defaulting to false, while
	 * AddressInfoObject keeps hot as a string.
	 */
	public List<CountyObject> countyList = new ArrayList<CountyObject>();
	
	/**
	 * 是否是热门城市
	 */
	public boolean isHot;
}
