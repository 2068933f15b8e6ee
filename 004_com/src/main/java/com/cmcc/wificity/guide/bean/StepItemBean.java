/*
 * A serializable step within a category: its category ID, description, step ID and name, plus a
 * list of ArticleItemBean articles and a list of OrganItemBean departments. GoverCategoryBean
 * holds a list of these, making a step the middle level between a category and its articles and
 * departments.
 */
package com.cmcc.wificity.guide.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 政府公开分类的步骤
 *
 */
public class StepItemBean implements Serializable {
	private static final long serialVersionUID = 1L;

	private String CATEGORY_ID;
	private String DESCT;
	/**
	 * Both lists stay null until set; the setters keep the caller's references.
	 */
	private List<ArticleItemBean> articleList;
	private List<OrganItemBean> oranItemList;
	private String STEP_ID;
	private String STEP_NAME;
	public List<ArticleItemBean> getArticleList() {
		return articleList;
	}
	public String getCATEGORY_ID() {
		return CATEGORY_ID;
	}
	public String getDESCT() {
		return DESCT;
	}
	public List<OrganItemBean> getOranItemList() {
		return oranItemList;
	}
	public String getSTEP_ID() {
		return STEP_ID;
	}
	public String getSTEP_NAME() {
		return STEP_NAME;
	}
	public void setArticleList(List<ArticleItemBean> articleList) {
		this.articleList = articleList;
	}
	public void setCATEGORY_ID(String cATEGORYID) {
		CATEGORY_ID = cATEGORYID;
	}
	public void setDESCT(String dESCT) {
		DESCT = dESCT;
	}
	public void setOranItemList(List<OrganItemBean> oranItemList) {
		this.oranItemList = oranItemList;
	}
	public void setSTEP_ID(String sTEPID) {
		STEP_ID = sTEPID;
	}
	public void setSTEP_NAME(String sTEPNAME) {
		STEP_NAME = sTEPNAME;
	}
}
