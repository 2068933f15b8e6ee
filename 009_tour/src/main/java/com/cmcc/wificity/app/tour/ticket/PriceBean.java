package com.cmcc.wificity.app.tour.ticket;

/**
 * A ticket price of an activity: the list price and the member price.
 */
public class PriceBean {
	private String id;
	private String name;
	private double tickrtPrice;
	private double vipPrice;

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public double getTickrtPrice() { return tickrtPrice; }
	public void setTickrtPrice(double tickrtPrice) { this.tickrtPrice = tickrtPrice; }
	public double getVipPrice() { return vipPrice; }
	public void setVipPrice(double vipPrice) { this.vipPrice = vipPrice; }
}
