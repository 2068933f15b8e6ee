package com.cmcc.wificity.parking.bean;

import java.io.Serializable;

/**
 * A district of the parking service: its id, name and the region id its lots are asked by.
 */
public class ParkingArea implements Serializable {

	private static final long serialVersionUID = 1L;
	private String id;
	private String name;
	private String region_id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRegion_id() {
		return region_id;
	}

	public void setRegion_id(String region_id) {
		this.region_id = region_id;
	}
}
