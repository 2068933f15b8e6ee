package com.cmcc.wificity.busplusnew.bean;

import java.io.Serializable;

public class SmartBusTransferBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String name;
	private String id;
	private String address;
	private double lat;
	private double lng;
	private String endName;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public double getLat() {
		return lat;
	}

	public double getLng() {
		return lng;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public void setLng(double lng) {
		this.lng = lng;
	}

	public String getAddress() {
		return address;
	}

	public String getEndName() {
		return endName;
	}
}
