/*
 * Holds the fields of one rental detail record as plain strings plus a list of picture entries,
 * with a no-argument constructor and a getter and setter for each field. HouseDetailsLoadManager
 * creates one bean per parsed response and calls every setter. It reads each string from the JSON
 * key of the same name, so a bean it returns has no null string field, only empty text for absent
 * keys. The bean is Serializable, so any value stored in it, including the list passed to
 * setPic_list, must be serializable as well.
 */
package com.cmcc.wificity.zufangmaifang.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 用于显示租房详情
 */
public class ZufangDetailsBean implements Serializable {

	/**
	 * Every string field keeps the text as the parser leaves it, with each "[]" removed. Price and
	 * other number-like values are not converted, so callers must parse them if they need numbers.
	 */
	private String rentintent;
	private String title;
	private String projname;
	private String chinesename;
	private String paydetail;
	private String posttime;
	private String price;
	private String pricetype;
	private String unitprice;
	private String unitpricetype;
	private String room;
	private String paytype;
	private String comarea;
	private String roomsets;
	private String faceto;
	private String floor;
	private String district;
	private String address;
	private String housedetail;
	private String allacreage;
	private String fitment;
	private String builttime;
	private String managername;
	private String username;
	private String phone;
	/**
	 * Picture entries in the order the parser found them: shinimgs entries first, then hximgs,
	 * then xqimgs. The parser always sets a list, empty when none of the three keys had usable
	 * text. A bean made with the constructor alone holds null here until setPic_list is called.
	 */
	private List<String> pic_list;
	
	public ZufangDetailsBean() {
		super();
	}
	public String getAddress() {
		return address;
	}
	public String getAllacreage() {
		return allacreage;
	}
	public String getBuilttime() {
		return builttime;
	}
	public String getChinesename() {
		return chinesename;
	}
	public String getComarea() {
		return comarea;
	}
	public String getDistrict() {
		return district;
	}
	public String getFaceto() {
		return faceto;
	}
	public String getFitment() {
		return fitment;
	}
	public String getFloor() {
		return floor;
	}
	public String getHousedetail() {
		return housedetail;
	}
	public String getManagername() {
		return managername;
	}
	public String getPaydetail() {
		return paydetail;
	}
	public String getPaytype() {
		return paytype;
	}
	public String getPhone() {
		return phone;
	}

	/**
	 * Returns the stored list itself rather than a copy, so changes made through it show in the
	 * bean.
	 */
	public List<String> getPic_list() {
		return pic_list;
	}

	public String getPosttime() {
		return posttime;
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

	public String getRentintent() {
		return rentintent;
	}

	public String getRoom() {
		return room;
	}

	public String getRoomsets() {
		return roomsets;
	}

	public String getTitle() {
		return title;
	}

	public String getUnitprice() {
		return unitprice;
	}

	public String getUnitpricetype() {
		return unitpricetype;
	}

	public String getUsername() {
		return username;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setAllacreage(String allacreage) {
		this.allacreage = allacreage;
	}
	public void setBuilttime(String builttime) {
		this.builttime = builttime;
	}
	public void setChinesename(String chinesename) {
		this.chinesename = chinesename;
	}
	public void setComarea(String comarea) {
		this.comarea = comarea;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public void setFaceto(String faceto) {
		this.faceto = faceto;
	}

	public void setFitment(String fitment) {
		this.fitment = fitment;
	}

	public void setFloor(String floor) {
		this.floor = floor;
	}

	public void setHousedetail(String housedetail) {
		this.housedetail = housedetail;
	}

	public void setManagername(String managername) {
		this.managername = managername;
	}

	public void setPaydetail(String paydetail) {
		this.paydetail = paydetail;
	}

	public void setPaytype(String paytype) {
		this.paytype = paytype;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	/**
	 * Stores the given list as is; later changes to the caller's list show through getPic_list.
	 */
	public void setPic_list(List<String> pic_list) {
		this.pic_list = pic_list;
	}

	public void setPosttime(String posttime) {
		this.posttime = posttime;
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

	public void setRentintent(String rentintent) {
		this.rentintent = rentintent;
	}

	public void setRoom(String room) {
		this.room = room;
	}

	public void setRoomsets(String roomsets) {
		this.roomsets = roomsets;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUnitprice(String unitprice) {
		this.unitprice = unitprice;
	}

	public void setUnitpricetype(String unitpricetype) {
		this.unitpricetype = unitpricetype;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}
