/*
 * A serializable search result entry with the same five string fields as GoverIndexBeanItem: area
 * ID, category ID, name, image URL and parent ID; setters store values unchanged, so nulls pass
 * through.
 */
package com.cmcc.wificity.guide.bean;

import java.io.Serializable;

/**
 * 搜索bean
 *
 */
public class SearchBean implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Unlike GoverCategoryBean there is no step list, so a search entry carries no steps.
	 */
	private String AREA_ID;
	private String CATEGORY_ID;
	private String CATEGORY_NAME;
	private String IMG_URL;
	private String PARENT_ID;

	public String getAREA_ID() {
		return AREA_ID;
	}

	public String getCATEGORY_ID() {
		return CATEGORY_ID;
	}

	public String getCATEGORY_NAME() {
		return CATEGORY_NAME;
	}

	public String getIMG_URL() {
		return IMG_URL;
	}

	public String getPARENT_ID() {
		return PARENT_ID;
	}

	public void setAREA_ID(String aREAID) {
		AREA_ID = aREAID;
	}

	public void setCATEGORY_ID(String cATEGORYID) {
		CATEGORY_ID = cATEGORYID;
	}

	public void setCATEGORY_NAME(String cATEGORYNAME) {
		CATEGORY_NAME = cATEGORYNAME;
	}

	public void setIMG_URL(String iMGURL) {
		IMG_URL = iMGURL;
	}

	public void setPARENT_ID(String pARENTID) {
		PARENT_ID = pARENTID;
	}
}
