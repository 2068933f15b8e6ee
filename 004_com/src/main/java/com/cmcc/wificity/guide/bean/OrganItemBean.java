/*
 * A serializable record of one department tied to a guide step: address, ID, step ID, phone,
 * latitude, longitude and name, all strings stored unchanged by their setters. The name field and
 * its accessors are spelled oRGAN_NAME, getoRGAN_NAME and setoRGAN_NAME.
 */
package com.cmcc.wificity.guide.bean;

import java.io.Serializable;

/**
 *
 *指南导览相关部门
 */
public class OrganItemBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * 联系地址
	 */
	private String ORGAN_ADDRESS;
	/**
	 * 部门ID
	 */
	private String ORGAN_ID;
	private String STEP_ID;
	private String TEL;
	/**
	 * Coordinates are kept as strings, so any map or distance code must parse them and handle null
	 * or empty values itself.
	 */
	private String LATITUDE;
	private String LONGITUDE;
	private String oRGAN_NAME;
	public String getLATITUDE() {
		return LATITUDE;
	}
	public String getLONGITUDE() {
		return LONGITUDE;
	}
	public String getORGAN_ADDRESS() {
		return ORGAN_ADDRESS;
	}
	public String getORGAN_ID() {
		return ORGAN_ID;
	}
	public String getSTEP_ID() {
		return STEP_ID;
	}
	public String getTEL() {
		return TEL;
	}
	public String getoRGAN_NAME() {
		return oRGAN_NAME;
	}
	public void setLATITUDE(String lATITUDE) {
		LATITUDE = lATITUDE;
	}
	public void setLONGITUDE(String lONGITUDE) {
		LONGITUDE = lONGITUDE;
	}
	public void setORGAN_ADDRESS(String oRGANADDRESS) {
		ORGAN_ADDRESS = oRGANADDRESS;
	}
	public void setORGAN_ID(String oRGANID) {
		ORGAN_ID = oRGANID;
	}
	public void setSTEP_ID(String sTEPID) {
		STEP_ID = sTEPID;
	}
	public void setTEL(String tEL) {
		TEL = tEL;
	}
	public void setoRGAN_NAME(String oRGANNAME) {
		oRGAN_NAME = oRGANNAME;
	}
}
