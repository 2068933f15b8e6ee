/*
 * Holds seven string properties with accessors that store and return values unchanged. Six of the
 * field names also appear in BasicInfoBean; TYPE is the one extra field. The two classes are
 * separate types, so the values have to be copied field by field when moving data between them.
 */
package com.cmcc.wificity.weizhangchaxun.bean;

import java.io.Serializable;

public class SaveInfoBean implements Serializable {
	/**
	 * 包含保存信息：类别，序列号，状态，车牌类型，车牌号，
	 */
	private static final long serialVersionUID = 1L;
	private String ANOTHERNAME;
	private String CARTYPE;
	private String CODE;
	private String PLATENUMBER;
	private String SEQ;
	private String STATUS;
	/**
	 * Like every field here, TYPE starts as null. Its accessors keep the uppercase spelling:
	 * getTYPE and setTYPE.
	 */
	private String TYPE;

	public String getANOTHERNAME() {
		return ANOTHERNAME;
	}

	public String getCARTYPE() {
		return CARTYPE;
	}

	public String getCODE() {
		return CODE;
	}

	public String getPLATENUMBER() {
		return PLATENUMBER;
	}

	public String getSEQ() {
		return SEQ;
	}

	public String getSTATUS() {
		return STATUS;
	}

	public String getTYPE() {
		return TYPE;
	}

	public void setANOTHERNAME(String aNOTHERNAME) {
		ANOTHERNAME = aNOTHERNAME;
	}

	public void setCARTYPE(String cARTYPE) {
		CARTYPE = cARTYPE;
	}

	public void setCODE(String cODE) {
		CODE = cODE;
	}

	public void setPLATENUMBER(String pLATENUMBER) {
		PLATENUMBER = pLATENUMBER;
	}

	public void setSEQ(String sEQ) {
		SEQ = sEQ;
	}

	public void setSTATUS(String sTATUS) {
		STATUS = sTATUS;
	}

	public void setTYPE(String tYPE) {
		TYPE = tYPE;
	}

}
