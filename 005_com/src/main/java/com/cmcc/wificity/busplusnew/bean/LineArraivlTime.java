/*
 * Groups the startTime, endTime and price Strings with two lists, one of ArraivlTimeBean and one
 * of BusLocation, all stored and returned by reference through plain accessors.
 */
package com.cmcc.wificity.busplusnew.bean;

import java.io.Serializable;
import java.util.List;

public class LineArraivlTime implements Serializable {
	private static final long  serialVersionUID  = 1L;
	private String startTime;
	private String endTime;
	private String price;
	/**
	 * Java serialization of this object also writes both lists and their elements, so it fails
	 * unless they are serializable too.
	 */
	private List<ArraivlTimeBean> list;
	private List<BusLocation> busList;
	
	public List<BusLocation> getBusList() {
		return busList;
	}
	public String getEndTime() {
		return endTime;
	}
	public List<ArraivlTimeBean> getList() {
		return list;
	}
	public String getPrice() {
		return price;
	}
	public String getStartTime() {
		return startTime;
	}
	public void setBusList(List<BusLocation> busList) {
		this.busList = busList;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public void setList(List<ArraivlTimeBean> list) {
		this.list = list;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	
}
