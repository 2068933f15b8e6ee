/*
 * Holds arrival information for a bus line at a station, mixing String fields with a double and
 * two Integer fields. Every method only reads or replaces one field, and the class is
 * Serializable, so it can be passed whole in serialized form.
 */
package com.cmcc.wificity.busplusnew.bean;

import java.io.Serializable;

public class SmartBusLineTime implements Serializable {
	private static final long serialVersionUID = 1L;
	private String DeviceID;
	private String LNodeId;
	private String lineNumber;//线路编号
	private String EndStation;//终点站
	private String FBackSign;
	private String Minlatitude;
	private String Minlongitude;
	private Integer stationNum;
	private String StartingStation;//起点站
	private String StationName;//站点名称
	/**
	 * A primitive double, so an unset value reads as 0.0 rather than null, unlike the Integer
	 * fields.
	 */
	private double arrivle_time;
	private Integer arriveMinute;//到站剩余时间
	private String arrivleNum; //还有几站
	private String isValid;

	/**
	 * Returns null when never set. Unboxing it, as in int m = getArriveMinute(), then throws
	 * NullPointerException, so check for null first.
	 */
	public Integer getArriveMinute() {
		return arriveMinute;
	}
	/**
	 * 还有几站到达
	 */
	public String getArrivleNum() {
		return arrivleNum;
	}
	
	public double getArrivle_time() {
		return arrivle_time;
	}
	public String getDeviceID() {
		return DeviceID;
	}
	public String getEndStation() {
		return EndStation;
	}
	public String getFBackSign() {
		return FBackSign;
	}
	public String getIsValid() {
		return isValid;
	}
	public String getLNodeId() {
		return LNodeId;
	}
	public String getLineNumber() {
		return lineNumber;
	}
	public String getMinlatitude() {
		return Minlatitude;
	}
	public String getMinlongitude() {
		return Minlongitude;
	}
	public String getStartingStation() {
		return StartingStation;
	}
	public String getStationName() {
		return StationName;
	}
	public Integer getStationNum() {
		return stationNum;
	}
	public void setArriveMinute(Integer arriveMinute) {
		this.arriveMinute = arriveMinute;
	}
	public void setArrivleNum(String arrivleNum) {
		this.arrivleNum = arrivleNum;
	}
	public void setArrivle_time(double arrivle_time) {
		this.arrivle_time = arrivle_time;
	}
	/**
	 * The fields start with capitals while the parameters start lowercase, so DeviceID = deviceID
	 * assigns the field. Renaming the parameter to match the field exactly would make this a
	 * self-assignment that leaves the field unchanged. The same holds for the other capitalised
	 * setters.
	 */
	public void setDeviceID(String deviceID) {
		DeviceID = deviceID;
	}
	public void setEndStation(String endStation) {
		EndStation = endStation;
	}
	public void setFBackSign(String fBackSign) {
		FBackSign = fBackSign;
	}
	public void setIsValid(String isValid) {
		this.isValid = isValid;
	}
	public void setLNodeId(String lNodeId) {
		LNodeId = lNodeId;
	}
	public void setLineNumber(String lineNumber) {
		this.lineNumber = lineNumber;
	}
	public void setMinlatitude(String minlatitude) {
		Minlatitude = minlatitude;
	}
	public void setMinlongitude(String minlongitude) {
		Minlongitude = minlongitude;
	}
	public void setStartingStation(String startingStation) {
		StartingStation = startingStation;
	}
	public void setStationName(String stationName) {
		StationName = stationName;
	}
	public void setStationNum(Integer stationNum) {
		this.stationNum = stationNum;
	}
}
