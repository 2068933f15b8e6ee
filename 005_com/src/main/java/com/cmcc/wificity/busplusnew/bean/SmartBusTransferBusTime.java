/*
 * Carries a line with its start and end stations, boarding and alighting station ids, a station
 * name and position, arrival minutes, a device id and an error text. The getters and setters do
 * nothing but store and return fields. It is Serializable, so it can be passed whole.
 */
package com.cmcc.wificity.busplusnew.bean;

import java.io.Serializable;

/**
 * 换乘Bean
 */
public class SmartBusTransferBusTime implements Serializable{
	private static final long serialVersionUID = 1L;
	private String lineNumber;
	private String lineName;
	/**
	 * id is a boxed Integer while every other field is a String, and it stays null until setId is
	 * called.
	 */
	private Integer id;
	private String stationNum;
	private String startStation;//起点站
	private String endStation;//终点站
	/**
	 * Because these field names begin with "get", their accessors become getGetOnStation and
	 * getGetOffStation.
	 */
	private String getOnStation;//上站id
	private String getOffStation;//下站id
	/**
	 * Arrival minutes are stored as text, unlike the Integer arriveMinute in SmartBusLineTime, so
	 * code copying between the two must convert. For example, Integer.parseInt("5") gives 5, and a
	 * non-numeric string throws NumberFormatException.
	 */
	private String arrivleMinute;
	private String stationName;
	private String stationLat;
	private String stationLng;
	private String FBackSign;
	private String LNodeId;
	private String deviceID;
	/**
	 * No method here reads error or changes behaviour because of it, so whoever fills the bean
	 * decides what it holds.
	 */
	private String error;
	public String getArrivleMinute() {
		return arrivleMinute;
	}
	public String getDeviceID() {
		return deviceID;
	}
	public String getEndStation() {
		return endStation;
	}
	public String getError() {
		return error;
	}
	public String getFBackSign() {
		return FBackSign;
	}
	public String getGetOffStation() {
		return getOffStation;
	}
	public String getGetOnStation() {
		return getOnStation;
	}
	public Integer getId() {
		return id;
	}
	public String getLNodeId() {
		return LNodeId;
	}
	public String getLineName() {
		return lineName;
	}
	public String getLineNumber() {
		return lineNumber;
	}
	public String getStartStation() {
		return startStation;
	}
	public String getStationLat() {
		return stationLat;
	}
	public String getStationLng() {
		return stationLng;
	}
	public String getStationName() {
		return stationName;
	}
	public String getStationNum() {
		return stationNum;
	}
	public void setArrivleMinute(String arrivleMinute) {
		this.arrivleMinute = arrivleMinute;
	}
	public void setDeviceID(String deviceID) {
		this.deviceID = deviceID;
	}
	public void setEndStation(String endStation) {
		this.endStation = endStation;
	}
	public void setError(String error) {
		this.error = error;
	}
	public void setFBackSign(String fBackSign) {
		FBackSign = fBackSign;
	}
	public void setGetOffStation(String getOffStation) {
		this.getOffStation = getOffStation;
	}
	public void setGetOnStation(String getOnStation) {
		this.getOnStation = getOnStation;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public void setLNodeId(String lNodeId) {
		LNodeId = lNodeId;
	}
	public void setLineName(String lineName) {
		this.lineName = lineName;
	}
	public void setLineNumber(String lineNumber) {
		this.lineNumber = lineNumber;
	}
	public void setStartStation(String startStation) {
		this.startStation = startStation;
	}
	public void setStationLat(String stationLat) {
		this.stationLat = stationLat;
	}
	public void setStationLng(String stationLng) {
		this.stationLng = stationLng;
	}
	public void setStationName(String stationName) {
		this.stationName = stationName;
	}
	public void setStationNum(String stationNum) {
		this.stationNum = stationNum;
	}
	 
}
