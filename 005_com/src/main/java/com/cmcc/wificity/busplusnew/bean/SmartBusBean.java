/*
 * Holds error and message text, an isValid String, two SmartBusStation values named stationCome
 * and stationGo, and a list of SmartBusStation, each set and read without checks.
 */
package com.cmcc.wificity.busplusnew.bean;

import java.io.Serializable;
import java.util.List;

public class SmartBusBean implements Serializable {
	private static final long  serialVersionUID  = 1L;
	
	private String 	 error;
	private String	 isValid;
	private SmartBusStation 	 stationCome;
	private SmartBusStation 	 stationGo;
	private String   message;
	/**
	 * The field is spelled ListStations with a capital letter, so setListStations assigns it
	 * without this; a field-based mapper would see ListStations, while the accessors expose the
	 * property listStations.
	 */
	private List<SmartBusStation >	ListStations;
	
	public String getError() {
		return error;
	}
	public String getIsValid() {
		return isValid;
	}
	
	public List<SmartBusStation> getListStations() {
		return ListStations;
	}
	public String getMessage() {
		return message;
	}
	public SmartBusStation getStationCome() {
		return stationCome;
	}
	public SmartBusStation getStationGo() {
		return stationGo;
	}
	public void setError(String error) {
		this.error = error;
	}
	public void setIsValid(String isValid) {
		this.isValid = isValid;
	}
	public void setListStations(List<SmartBusStation> listStations) {
		ListStations = listStations;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setStationCome(SmartBusStation stationCome) {
		this.stationCome = stationCome;
	}
	public void setStationGo(SmartBusStation stationGo) {
		this.stationGo = stationGo;
	}
	
}
