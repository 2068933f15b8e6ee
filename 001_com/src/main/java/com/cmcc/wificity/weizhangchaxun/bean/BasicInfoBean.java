/*
 * Holds the basic details of one query as plain properties: fourteen strings and one boolean. Each
 * setter stores its argument as given and each getter returns it, with no checks, so a null or
 * empty value passes through unchanged. The class implements Serializable with a fixed
 * serialVersionUID, so every non-static field here is part of its serialized form.
 */
package com.cmcc.wificity.weizhangchaxun.bean;

import java.io.Serializable;

public class BasicInfoBean implements Serializable {

	/**
	 * 包含查询基本信息：查询时间，名字，身份证，车牌号，车辆识别代码后4位。
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Each getter and setter copies its field's spelling and case, for example QUERYTIME pairs
	 * with getQUERYTIME and xm pairs with getXm. Renaming a field without renaming its accessors,
	 * or the reverse, breaks that pairing.
	 */
	private String QUERYTIME; //查询时间
	private String xm;   //姓名
	private String idcard; //身份证
	private String oclpp;  //车牌号原始
	private String cxpp;
	private String clpp; //车类型
	private String PLATENUMBER;//车牌号
	private String RESULT; 
	private String CARTYPE; // 车类型
	private String ANOTHERNAME; // 用户备注名
	private String CODE;// 错误码
	private String COUNTS; // 统计信息
	private String SEQ; // 序列号
	private String STATUS; // 状态
	private String clsdbh; //车辆识别代码后4位
	/**
	 * This is a primitive boolean, so it starts as false and can never be null. The String fields
	 * start as null until they are set.
	 */
	private boolean isOrder;
	public String getANOTHERNAME() {
		return ANOTHERNAME;
	}
	public String getCARTYPE() {
		return CARTYPE;
	}

	public String getCODE() {
		return CODE;
	}

	public String getCOUNTS() {
		return COUNTS;
	}

	public String getClpp() {
		return clpp;
	}

	public String getClsdbh() {
		return clsdbh;
	}

	public String getCxpp() {
		return cxpp;
	}

	public String getIdcard() {
		return idcard;
	}

	/**
	 * The getter is named getIsOrder rather than isOrder, so by JavaBeans naming rules the
	 * property reads as isOrder and matches setIsOrder.
	 */
	public boolean getIsOrder() {
		return isOrder;
	}

	public String getOclpp() {
		return oclpp;
	}

	public String getPLATENUMBER() {
		return PLATENUMBER;
	}

	public String getQUERYTIME() {
		return QUERYTIME;
	}

	public String getRESULT() {
		return RESULT;
	}

	public String getSEQ() {
		return SEQ;
	}

	public String getSTATUS() {
		return STATUS;
	}

	public String getXm() {
		return xm;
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

	public void setCOUNTS(String cOUNTS) {
		COUNTS = cOUNTS;
	}

	public void setClpp(String clpp) {
		this.clpp = clpp;
	}

	public void setClsdbh(String clsdbh) {
		this.clsdbh = clsdbh;
	}

	public void setCxpp(String cxpp) {
		this.cxpp = cxpp;
	}

	public void setIdcard(String idcard) {
		this.idcard = idcard;
	}

	public void setIsOrder(boolean isOrder) {
		this.isOrder = isOrder;
	}

	public void setOclpp(String oclpp) {
		this.oclpp = oclpp;
	}

	public void setPLATENUMBER(String pLATENUMBER) {
		PLATENUMBER = pLATENUMBER;
	}

	public void setQUERYTIME(String qUERYTIME) {
		QUERYTIME = qUERYTIME;
	}

	public void setRESULT(String rESULT) {
		RESULT = rESULT;
	}

	public void setSEQ(String sEQ) {
		SEQ = sEQ;
	}

	public void setSTATUS(String sTATUS) {
		STATUS = sTATUS;
	}

	public void setXm(String xm) {
		this.xm = xm;
	}

}
