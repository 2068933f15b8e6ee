package com.cmcc.wificity.app.tour.ticket;

/**
 * A saved delivery address: address, receiver and phone.
 */
public class KdInfoBean {
	private String address;
	private String name;
	private String phone;

	public KdInfoBean(String address, String name, String phone) {
		this.address = address;
		this.name = name;
		this.phone = phone;
	}

	public String getAddress() { return address; }
	public String getName() { return name; }
	public String getPhone() { return phone; }
}
