/*
 * Holds one school record as public strings; floorboard starts at "0" rather than null, and the
 * two short constructors fill only the name, or the id and name, leaving the rest at their
 * defaults.
 */
package com.obvalin.universitycommunity.model;

/**
 * 学校
 * 
 */
public class UniversityObject extends ResponseData {

	/** 学校id */
	public String collegeId;
	/** 学校全称 */
	public String fullName;
	/** 学校简称 */
	public String shortName;
	/** 全称拼音 */
	public String fullPy;
	/** 全程拼音简称 */
	public String shortPy;
	/** 英文名 */
	public String englishName;

	/** 状态 */
	public String status;
	public String floorboard = "0";
	/** 学校级别 */
	public String collegelevel;

	public UniversityObject() {

	}

	public UniversityObject(String fullName) {
		super();
		this.fullName = fullName;
	}

	public UniversityObject(String collegeId, String fullName) {
		super();
		this.collegeId = collegeId;
		this.fullName = fullName;
	}

}
