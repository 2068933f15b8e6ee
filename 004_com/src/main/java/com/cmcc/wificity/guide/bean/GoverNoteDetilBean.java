/*
 * A serializable record of one notice's detail: category ID, record date, source, content, ID,
 * subtitle and title, all strings. The date is kept as text with no parsing or format check, so
 * code that sorts or displays it must handle whatever form it arrives in; setters store values
 * unchanged, nulls included.
 */
package com.cmcc.wificity.guide.bean;

import java.io.Serializable;

public class GoverNoteDetilBean implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private String CATEGORY_ID;
	private String FLDRECD_DATE;
	private String FLDSOURCE;
	private String NEWS_CONTENT;
	private String NEWS_ID;
	private String NEWS_SUBTITLE;
	private String NEWS_TITLE;
	public String getCATEGORY_ID() {
		return CATEGORY_ID;
	}
	public String getFLDRECD_DATE() {
		return FLDRECD_DATE;
	}
	public String getFLDSOURCE() {
		return FLDSOURCE;
	}
	public String getNEWS_CONTENT() {
		return NEWS_CONTENT;
	}
	public String getNEWS_ID() {
		return NEWS_ID;
	}
	public String getNEWS_SUBTITLE() {
		return NEWS_SUBTITLE;
	}
	public String getNEWS_TITLE() {
		return NEWS_TITLE;
	}
	public void setCATEGORY_ID(String cATEGORYID) {
		CATEGORY_ID = cATEGORYID;
	}
	public void setFLDRECD_DATE(String fLDRECDDATE) {
		FLDRECD_DATE = fLDRECDDATE;
	}
	public void setFLDSOURCE(String fLDSOURCE) {
		FLDSOURCE = fLDSOURCE;
	}
	public void setNEWS_CONTENT(String nEWSCONTENT) {
		NEWS_CONTENT = nEWSCONTENT;
	}
	public void setNEWS_ID(String nEWSID) {
		NEWS_ID = nEWSID;
	}
	public void setNEWS_SUBTITLE(String nEWSSUBTITLE) {
		NEWS_SUBTITLE = nEWSSUBTITLE;
	}
	public void setNEWS_TITLE(String nEWSTITLE) {
		NEWS_TITLE = nEWSTITLE;
	}
}
