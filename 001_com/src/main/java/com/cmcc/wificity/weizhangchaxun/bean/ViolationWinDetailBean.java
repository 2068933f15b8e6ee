package com.cmcc.wificity.weizhangchaxun.bean;

/**
 * A violation-handling office with its place.
 */
public class ViolationWinDetailBean implements java.io.Serializable {
	private String CONTENT_ID;
	private String CONTENT_NAME;
	private String CATEGORY_ID;
	private String CATEGORY_NAME;
	private String ADDRESS;
	private String PHONE;
	private double LONGITUDE;
	private double LATITUDE;
	private String dist;

	public String getCONTENT_ID() {
		return CONTENT_ID;
	}

	public void setCONTENT_ID(String CONTENT_ID) {
		this.CONTENT_ID = CONTENT_ID;
	}

	public String getCONTENT_NAME() {
		return CONTENT_NAME;
	}

	public void setCONTENT_NAME(String CONTENT_NAME) {
		this.CONTENT_NAME = CONTENT_NAME;
	}

	public String getCATEGORY_ID() {
		return CATEGORY_ID;
	}

	public void setCATEGORY_ID(String CATEGORY_ID) {
		this.CATEGORY_ID = CATEGORY_ID;
	}

	public String getCATEGORY_NAME() {
		return CATEGORY_NAME;
	}

	public void setCATEGORY_NAME(String CATEGORY_NAME) {
		this.CATEGORY_NAME = CATEGORY_NAME;
	}

	public String getADDRESS() {
		return ADDRESS;
	}

	public void setADDRESS(String ADDRESS) {
		this.ADDRESS = ADDRESS;
	}

	public String getPHONE() {
		return PHONE;
	}

	public void setPHONE(String PHONE) {
		this.PHONE = PHONE;
	}

	public double getLONGITUDE() {
		return LONGITUDE;
	}

	public void setLONGITUDE(double LONGITUDE) {
		this.LONGITUDE = LONGITUDE;
	}

	public double getLATITUDE() {
		return LATITUDE;
	}

	public void setLATITUDE(double LATITUDE) {
		this.LATITUDE = LATITUDE;
	}

	public String getDist() {
		return dist;
	}

	public void setDist(String dist) {
		this.dist = dist;
	}
}
