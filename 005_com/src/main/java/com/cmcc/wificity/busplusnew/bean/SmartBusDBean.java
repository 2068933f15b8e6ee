/*
 * Carries data about a bus line and its stations in sixteen String fields. Each field is read and
 * written through a plain getter and setter with no checks, conversion or derived values. It
 * implements Serializable, so instances can be written out and read back whole. Any ordering or
 * consistency between fields is left to the code that fills the bean.
 */
package com.cmcc.wificity.busplusnew.bean;

import java.io.Serializable;

/**
 * 该bean类为的为备案记录类
 * 
 *
 */
public class SmartBusDBean implements Serializable{
	
	/**
	 * Fixed at 1 so serialized copies stay readable after compatible edits such as added fields.
	 * Changing it makes previously serialized instances fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	private String _id;
	private String created_time;
	private String end_station;
	private String fback;
	private String flag;
	private String line_id;
	private String line_name;
	private String line_station_desc;
	private String list_num;
	private String node_id;//记录了上车的stationId
	private String start_station;
	private String state;
	private String station_id;//记录了下车的stationId
	/**
	 * Coordinates are kept as text, not numbers. Callers must parse them, for example with
	 * Double.parseDouble, and handle null or malformed values themselves.
	 */
	private String station_latitude;
	private String station_longitude;
	private String station_name;
	
	public String getCreated_time() {
		return created_time;
	}
	public String getEnd_station() {
		return end_station;
	}
	public String getFback() {
		return fback;
	}
	public String getFlag() {
		return flag;
	}
	public String getLine_id() {
		return line_id;
	}
	public String getLine_name() {
		return line_name;
	}
	public String getLine_station_desc() {
		return line_station_desc;
	}
	public String getList_num() {
		return list_num;
	}
	public String getNode_id() {
		return node_id;
	}
	public String getStart_station() {
		return start_station;
	}
	public String getState() {
		return state;
	}
	public String getStation_id() {
		return station_id;
	}
	public String getStation_latitude() {
		return station_latitude;
	}
	public String getStation_longitude() {
		return station_longitude;
	}
	public String getStation_name() {
		return station_name;
	}
	/**
	 * The leading underscore of _id carries into the accessor names get_id and set_id, and any
	 * caller must use those exact names.
	 */
	public String get_id() {
		return _id;
	}
	public void setCreated_time(String created_time) {
		this.created_time = created_time;
	}
	public void setEnd_station(String end_station) {
		this.end_station = end_station;
	}
	public void setFback(String fback) {
		this.fback = fback;
	}
	public void setFlag(String flag) {
		this.flag = flag;
	}
	public void setLine_id(String line_id) {
		this.line_id = line_id;
	}
	public void setLine_name(String line_name) {
		this.line_name = line_name;
	}
	public void setLine_station_desc(String line_station_desc) {
		this.line_station_desc = line_station_desc;
	}
	public void setList_num(String list_num) {
		this.list_num = list_num;
	}
	public void setNode_id(String node_id) {
		this.node_id = node_id;
	}
	public void setStart_station(String start_station) {
		this.start_station = start_station;
	}
	public void setState(String state) {
		this.state = state;
	}
	public void setStation_id(String station_id) {
		this.station_id = station_id;
	}
	public void setStation_latitude(String station_latitude) {
		this.station_latitude = station_latitude;
	}
	public void setStation_longitude(String station_longitude) {
		this.station_longitude = station_longitude;
	}
	public void setStation_name(String station_name) {
		this.station_name = station_name;
	}
	public void set_id(String _id) {
		this._id = _id;
	}
	
}
