/*
 * A serializable category record with area, category, name, image URL and parent ID strings, plus
 * a list of StepItemBean steps, each holding its own article and department lists, so one instance
 * can carry a three-level tree; setters store values as given, without checks.
 */
package com.cmcc.wificity.guide.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 政府公开分类
 *
 */
public class GoverCategoryBean implements Serializable {
	private static final long serialVersionUID = 1L;

	private String AREA_ID;
	private String CATEGORY_ID;
	private String CATEGORY_NAME;
	private String IMG_URL;
	private String PARENT_ID;
	/**
	 * Null until setStepList runs; the setter keeps the caller's list reference, so later changes
	 * to that list show here.
	 */
	private List<StepItemBean> stepList;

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

	public List<StepItemBean> getStepList() {
		return stepList;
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

	public void setStepList(List<StepItemBean> stepList) {
		this.stepList = stepList;
	}

}
