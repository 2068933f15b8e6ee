/*
 * Serializable data holder for one city: an int id, the city name, area id, city code, province id
 * and province name, plus flags for the currently chosen city and for a hot city. Values are
 * stored and read through plain accessors with no checks, so the Integer fields may stay null
 * while id defaults to 0.
 */
package com.cmcc.wificity.model;

import java.io.Serializable;

public class City implements Serializable{
	/**
	 * A fixed serial version lets previously serialized City objects deserialize as long as the
	 * field layout stays compatible.
	 */
	private static final long serialVersionUID = -4380559424867344520L;

	private int id;
	
	private String CityName;
	
	private Integer Areaid;
	
	private Integer CityCode;
	
	private Integer Provinceid;
	
	private String ProvinceName;
	//判断选中的城市
	private boolean isCurrentCity;
	//判断热门城市
	private boolean isHotCity;
	
	public Integer getAreaid() {
		return Areaid;
	}
	public Integer getCityCode() {
		return CityCode;
	}
	/**
	 * 城市名称
	 * @return String
	 */
	public String getCityName() {
		return CityName;
	}
	public int getId() {
		return id;
	}
	
	public String getProvinceName() {
		return ProvinceName;
	}
	public Integer getProvinceid() {
		return Provinceid;
	}
	public boolean isCurrentCity() {
		return isCurrentCity;
	}
	public boolean isHotCity() {
		return isHotCity;
	}
	public void setAreaid(Integer areaid) {
		Areaid = areaid;
	}
	public void setCityCode(Integer cityCode) {
		CityCode = cityCode;
	}
	public void setCityName(String cityName) {
		CityName = cityName;
	}
	public void setCurrentCity(boolean isCurrentCity) {
		this.isCurrentCity = isCurrentCity;
	}
	public void setHotCity(boolean isHotCity) {
		this.isHotCity = isHotCity;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setProvinceName(String provinceName) {
		ProvinceName = provinceName;
	}
	public void setProvinceid(Integer provinceid) {
		Provinceid = provinceid;
	}
	
}
