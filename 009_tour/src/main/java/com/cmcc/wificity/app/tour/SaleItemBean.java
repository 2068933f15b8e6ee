package com.cmcc.wificity.app.tour;

/**
 * One discounted activity of the tour home list.
 */
public class SaleItemBean {
	private String id;
	private String name;
	private String icon;
	private String state;
	private double price;
	private double vipprice;

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getIcon() { return icon; }
	public void setIcon(String icon) { this.icon = icon; }
	public String getState() { return state; }
	public void setState(String state) { this.state = state; }
	public double getPrice() { return price; }
	public void setPrice(double price) { this.price = price; }
	public double getVipprice() { return vipprice; }
	public void setVipprice(double vipprice) { this.vipprice = vipprice; }
}
