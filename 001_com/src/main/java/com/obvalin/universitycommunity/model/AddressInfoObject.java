package com.obvalin.universitycommunity.model;

/**
 * This object saved information about area.
 */
public class AddressInfoObject extends ResponseData{
	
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
	public String areaType;
	
	/**
	 * The first letter get from area name.
	 */
	public String shortpy;
	
	/**
	 * The name expressed in pinyin.
	 */
	public String pyName;
	
	/**
	 * is hot area
	 */
	public String hot;

    /**
     * Each constructor sets only its listed fields; areaId, parentId, shortpy, pyName and hot stay
     * null.
     */
    public AddressInfoObject(){
    	
    }
    
    public AddressInfoObject(String fullName){
    	this.fullName = fullName;
    }
    
    public AddressInfoObject(String fullName, String areaType){
    	this.fullName = fullName;
    	this.areaType = areaType;
    }
    
    public AddressInfoObject(String fullName, String areaType, String shortName){
    	this.fullName = fullName;
    	this.areaType = areaType;
    	this.shortName = shortName;
    }
	
}
