/*
 * A plain serializable holder for one guide article's detail: content, ID, title, small title and
 * step ID, all strings that the setters store unchanged, so null and empty values pass through as
 * given.
 */
package com.cmcc.wificity.guide.bean;

import java.io.Serializable;

/**
 *
 *指南导览文章详细内容
 */
public class ArticleContentBean implements Serializable {
	/**
	 * Fixed at 1; changing it makes instances serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 文章内容
	 */
	private String ARTICLE_CONTENT;
	/**
	 * 文章ID
	 */
	private String ARTICLE_ID;
	private String ARTICLE_SMALL_TITLE;
	private String ARTICLE_TITLE;
	private String STEP_ID;
	public String getARTICLE_CONTENT() {
		return ARTICLE_CONTENT;
	}
	public String getARTICLE_ID() {
		return ARTICLE_ID;
	}
	public String getARTICLE_SMALL_TITLE() {
		return ARTICLE_SMALL_TITLE;
	}
	public String getARTICLE_TITLE() {
		return ARTICLE_TITLE;
	}
	public String getSTEP_ID() {
		return STEP_ID;
	}
	public void setARTICLE_CONTENT(String aRTICLECONTENT) {
		ARTICLE_CONTENT = aRTICLECONTENT;
	}
	public void setARTICLE_ID(String aRTICLEID) {
		ARTICLE_ID = aRTICLEID;
	}
	public void setARTICLE_SMALL_TITLE(String aRTICLESMALLTITLE) {
		ARTICLE_SMALL_TITLE = aRTICLESMALLTITLE;
	}
	public void setARTICLE_TITLE(String aRTICLETITLE) {
		ARTICLE_TITLE = aRTICLETITLE;
	}
	public void setSTEP_ID(String sTEPID) {
		STEP_ID = sTEPID;
	}
}
