/*
 * Holds one entry of a rental listing as plain strings, with a no-argument constructor and a
 * getter and setter per field. HouseListLoadManager.parseList builds one bean for each object in
 * the houseinfo array. It fills every field from the JSON key of the same name, using empty text
 * for missing keys and removing each "[]".
 */
package com.cmcc.wificity.zufangmaifang.bean;

import java.io.Serializable;

/**
 * 用于显示租房列表
 */
public class ZufangListBean implements Serializable {

	private String district;
	private String houseid;
	private String housetype;
	private String houseurl;
	private String price;
	private String pricetype;
	private String projname;
	private String registdate;
	private String renttype;
	private String roomhall;
	private String title;
	/**
	 * titleimage and houseurl are kept as the raw strings from the response, and nothing here
	 * checks their form. No field is validated or converted to another type.
	 */
	private String titleimage;
	
	/**
	 * Leaves every field null; only beans filled by parseList are certain to hold non-null
	 * strings.
	 */
	public ZufangListBean() {
		super();
	}
	public String getDistrict() {
		return district;
	}
	public String getHouseid() {
		return houseid;
	}
	public String getHousetype() {
		return housetype;
	}
	public String getHouseurl() {
		return houseurl;
	}
	public String getPrice() {
		return price;
	}
	public String getPricetype() {
		return pricetype;
	}
	public String getProjname() {
		return projname;
	}
	public String getRegistdate() {
		return registdate;
	}
	public String getRenttype() {
		return renttype;
	}
	public String getRoomhall() {
		return roomhall;
	}
	public String getTitle() {
		return title;
	}
	public String getTitleimage() {
		return titleimage;
	}
	public void setDistrict(String district) {
		this.district = district;
	}
	public void setHouseid(String houseid) {
		this.houseid = houseid;
	}
	public void setHousetype(String housetype) {
		this.housetype = housetype;
	}
	public void setHouseurl(String houseurl) {
		this.houseurl = houseurl;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setPricetype(String pricetype) {
		this.pricetype = pricetype;
	}
	public void setProjname(String projname) {
		this.projname = projname;
	}
	public void setRegistdate(String registdate) {
		this.registdate = registdate;
	}
	public void setRenttype(String renttype) {
		this.renttype = renttype;
	}
	public void setRoomhall(String roomhall) {
		this.roomhall = roomhall;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setTitleimage(String titleimage) {
		this.titleimage = titleimage;
	}
}
