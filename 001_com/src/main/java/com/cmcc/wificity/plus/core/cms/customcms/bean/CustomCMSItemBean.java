package com.cmcc.wificity.plus.core.cms.customcms.bean;

import java.io.Serializable;

/**
 * One entry of a custom CMS list (a merchant or office with its place on the map).
 */
public class CustomCMSItemBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String office;
	private String name;
	private String createdate;
	private int state;
	private String templateid;
	private int cpid;
	private String entername;
	private String entertime;
	private String business;
	private String id;
	private String businessid;
	private String address;
	private int sequence;
	private String dirid;
	private String longitude;
	private String latitude;
	private String place;

	public String getOffice() {
		return office;
	}

	public void setOffice(String office) {
		this.office = office;
	}

	public String getEntertime() {
		return entertime;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setCreatedate(String createdate) {
		this.createdate = createdate;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setTemplateid(String templateid) {
		this.templateid = templateid;
	}

	public void setCpid(int cpid) {
		this.cpid = cpid;
	}

	public void setEntername(String entername) {
		this.entername = entername;
	}

	public void setEntertime(String entertime) {
		this.entertime = entertime;
	}

	public void setBusiness(String business) {
		this.business = business;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setBusinessid(String businessid) {
		this.businessid = businessid;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	public void setDirid(String dirid) {
		this.dirid = dirid;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getPlace() {
		return place;
	}

	public void setPlace(String place) {
		this.place = place;
	}
}
