/*
 * Keeps settings for a reminder in seven private fields with matching getters and setters that
 * store and return values unchanged. It is Serializable, so it can be saved or passed whole.
 */
package com.cmcc.wificity.busplusnew.bean;

import java.io.Serializable;

/**
 * 该bean类为的为进站提醒设置
 * 
 *
 */
public class SmartBusRemindBean implements Serializable{

	private static final long serialVersionUID = 1L;
	/** 设备号   */
	private String deviceID;
	/** 经过站名   */
	private String stationName;
	/** 公交车号   */
	private String lineNumber;
	/** 提醒站次   */
	private Integer remindNum;
	/** 去程还是返程   */
	private String fback;
	/** 提醒时间  */
	private String createDate;
	/** 主键id*/
	private String id;
	
	public String getCreateDate() {
		return createDate;
	}
	public String getDeviceID() {
		return deviceID;
	}
	public String getFback() {
		return fback;
	}
	public String getId() {
		return id;
	}
	public String getLineNumber() {
		return lineNumber;
	}
	/**
	 * A boxed Integer, so it is null until set, and unboxing it directly then throws
	 * NullPointerException.
	 */
	public Integer getRemindNum() {
		return remindNum;
	}
	public String getStationName() {
		return stationName;
	}
	/**
	 * createDate is a plain String, and no date format is imposed or checked here.
	 */
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	public void setDeviceID(String deviceID) {
		this.deviceID = deviceID;
	}
	public void setFback(String fback) {
		this.fback = fback;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setLineNumber(String lineNumber) {
		this.lineNumber = lineNumber;
	}
	public void setRemindNum(Integer remindNum) {
		this.remindNum = remindNum;
	}
	public void setStationName(String stationName) {
		this.stationName = stationName;
	}

}
