/*
 * Represents a stop with double coordinates, a userDistance value and a list of SmartBusStation
 * lines, all behind plain accessors. It is Serializable, so it can be passed whole.
 */
package com.cmcc.wificity.busplusnew.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 站点Bean
 * 
 *
 */
public class SmartBusStopBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String FBackSign;
	private String LNodeId;
	/**
	 * Primitive doubles default to 0.0, so an unset coordinate cannot be told apart from a real
	 * 0.0.
	 */
	private double Minlatitude;
	private double Minlongitude;
	private double userDistance;
	private String StationName;
	private List<SmartBusStation> lines;

	public String getFBackSign() {
		return FBackSign;
	}
	public String getLNodeId() {
		return LNodeId;
	}
	public List<SmartBusStation> getLines() {
		return lines;
	}
	public double getMinlatitude() {
		return Minlatitude;
	}
	public double getMinlongitude() {
		return Minlongitude;
	}
	public String getStationName() {
		return StationName;
	}
	public double getUserDistance() {
		return userDistance;
	}
	public void setFBackSign(String fBackSign) {
		FBackSign = fBackSign;
	}
	public void setLNodeId(String lNodeId) {
		LNodeId = lNodeId;
	}
	/**
	 * Keeps the list passed in, not a copy. Later changes to that list, or to the one getLines
	 * returns, show up in this bean. For the bean to serialize, the list itself must be
	 * serializable.
	 */
	public void setLines(List<SmartBusStation> lines) {
		this.lines = lines;
	}
	public void setMinlatitude(double minlatitude) {
		Minlatitude = minlatitude;
	}
	public void setMinlongitude(double minlongitude) {
		Minlongitude = minlongitude;
	}
	public void setStationName(String stationName) {
		StationName = stationName;
	}
	public void setUserDistance(double userDistance) {
		this.userDistance = userDistance;
	}
	
}
