/*
 * Describes one bus line entirely as String fields with plain accessors and no logic. The fields
 * cover its number, name, ID, end stations, distance, station count, direction, description, first
 * and last times and price. It is Serializable, and instances are also held in lists inside
 * SmartBusStopBean.
 */
package com.cmcc.wificity.busplusnew.bean;

import java.io.Serializable;

/**
 * 线路Bean
 * 
 *
 */
public class SmartBusStation  implements Serializable{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Distance, station count, times and price are all stored as text, so any arithmetic or
	 * comparison needs parsing by the caller. Any field never set returns null.
	 */
	private String LineDistance;
	private String LineNumber;
	private String LineName;
	private String LineID;
	private String StartingStation;
	private String EndStation;
	private String LineStationNumber;
	private String FBackSign;
	private String Linedescription;
	private String startTime; //首发时间
	private String endTime;//末班时间
	private String price; //票价 
	
	public String getEndStation() {
		return EndStation;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getFBackSign() {
		return FBackSign;
	}

	public String getLineDistance() {
		return LineDistance;
	}

	public String getLineID() {
		return LineID;
	}

	public String getLineName() {
		return LineName;
	}

	public String getLineNumber() {
		return LineNumber;
	}

	public String getLineStationNumber() {
		return LineStationNumber;
	}

	public String getLinedescription() {
		return Linedescription;
	}

	public String getPrice() {
		return price;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getStartingStation() {
		return StartingStation;
	}

	/**
	 * Assigns the capitalised field because Java names are case-sensitive. Giving the parameter
	 * the exact field name would shadow the field and make this a no-op.
	 */
	public void setEndStation(String endStation) {
		EndStation = endStation;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setFBackSign(String fBackSign) {
		FBackSign = fBackSign;
	}

	public void setLineDistance(String lineDistance) {
		LineDistance = lineDistance;
	}

	public void setLineID(String lineID) {
		LineID = lineID;
	}

	public void setLineName(String lineName) {
		LineName = lineName;
	}

	public void setLineNumber(String lineNumber) {
		LineNumber = lineNumber;
	}

	public void setLineStationNumber(String lineStationNumber) {
		LineStationNumber = lineStationNumber;
	}

	/**
	 * Linedescription has a lowercase d, so the accessors are getLinedescription and
	 * setLinedescription, not getLineDescription.
	 */
	public void setLinedescription(String linedescription) {
		Linedescription = linedescription;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setStartingStation(String startingStation) {
		StartingStation = startingStation;
	}
	
}
