package com.cmcc.wificity.sjgo.address.bean;

import java.io.Serializable;

public class AddressBean implements Serializable {

	private String id;
	private String provinceName;
	private String provinceId;
	private String cityName;
	private String cityId;
	private String areaName;
	private String areaId;
	private String userName;
	private String streetName;
	private String userPhone;
	private String invoicename;
	private String receiveidcard;
	private String shiptime;

	public String getId() {
		return id;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public String getProvinceId() {
		return provinceId;
	}

	public String getCityName() {
		return cityName;
	}

	public String getCityId() {
		return cityId;
	}

	public String getAreaName() {
		return areaName;
	}

	public String getAreaId() {
		return areaId;
	}

	public String getUserName() {
		return userName;
	}

	public String getStreetName() {
		return streetName;
	}

	public String getUserPhone() {
		return userPhone;
	}

	public String getInvoicename() {
		return invoicename;
	}

	public String getReceiveidcard() {
		return receiveidcard;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setInvoicename(String invoicename) {
		this.invoicename = invoicename;
	}

	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public void setReceiveidcard(String receiveidcard) {
		this.receiveidcard = receiveidcard;
	}

	public void setShiptime(String shiptime) {
		this.shiptime = shiptime;
	}

	public void setStreetName(String streetName) {
		this.streetName = streetName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

}
