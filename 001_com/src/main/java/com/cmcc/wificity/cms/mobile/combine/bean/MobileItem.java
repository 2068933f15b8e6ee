/*
 * Serializable holder for one entry of the mobile list. Every field is a String, copied as is by
 * MobileListLoader from one JSON object. The class only has getters and setters, with no checks or
 * conversions, and a field stays null until its setter is called.
 */
package com.cmcc.wificity.cms.mobile.combine.bean;

import java.io.Serializable;

public class MobileItem implements Serializable {
	
	/**
	 * Names of the JSON keys for each field; the loader reads the same keys as string literals
	 * rather than through these constants.
	 */
	public static final String PROP_CATALOG_ID = "catalog_id";

	public static final String PROP_CATALOG_NAME = "catalog_name";
	public static final String PROP_COST = "cost";
	public static final String PROP_DESCRIPTION = "description";

	public static final String PROP_FEATURE = "feature";
	public static final String PROP_FUNCTION = "function";
	
	public static final String PROP_ID = "id";
	public static final String PROP_NAME = "name";
	public static final String PROP_PICTURE = "picture";
	public static final String PROP_TRANSACT = "transact";
	
	/**
	 * Java serialization compares this value when reading an object back, so it stays fixed at 1L
	 * while the class changes compatibly.
	 */
	private static final long serialVersionUID = 1L;
	
	private String catalog_id;
	private String catalog_name;
	/**
	 * Cost is kept as text, so nothing here parses or formats it as a number.
	 */
	private String cost;
	private String description;
	private String feature;
	private String function;
	private String id;
	private String name;
	private String picture;//图片地址
	private String transact;
	
	
	/**
	 * get&set
	 */
	

	public static long getSerialversionuid() {
	    return serialVersionUID;
    }
		
	public String getCatalog_id() {
		return catalog_id;
	}
	
	

	

	public String getCatalog_name() {
		return catalog_name;
	}

	public String getCost() {
		return cost;
	}

	public String getDescription() {
		return description;
	}

	public String getFeature() {
		return feature;
	}

	public String getFunction() {
		return function;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getPicture() {
		return picture;
	}

	public String getTransact() {
		return transact;
	}

	public void setCatalog_id(String catalog_id) {
		this.catalog_id = catalog_id;
	}

	public void setCatalog_name(String catalog_name) {
		this.catalog_name = catalog_name;
	}

	public void setCost(String cost) {
		this.cost = cost;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setFeature(String feature) {
		this.feature = feature;
	}

	public void setFunction(String function) {
		this.function = function;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public void setTransact(String transact) {
		this.transact = transact;
	}

	
	
	
}
