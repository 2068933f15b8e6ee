package com.cmcc.wificity.app.tour.ticket;

/**
 * The reply to orderActivity: the order id, or the ticket counts that refused it.
 */
public class OrderBean {
	private String result_code;
	private String result_desc;
	private String orderId;
	private int ticket;
	private int limitticket;
	private int orderticket;

	public String getResult_code() { return result_code; }
	public void setResult_code(String result_code) { this.result_code = result_code; }
	public String getResult_desc() { return result_desc; }
	public void setResult_desc(String result_desc) { this.result_desc = result_desc; }
	public String getOrderId() { return orderId; }
	public void setOrderId(String orderId) { this.orderId = orderId; }
	public int getTicket() { return ticket; }
	public void setTicket(int ticket) { this.ticket = ticket; }
	public int getLimitticket() { return limitticket; }
	public void setLimitticket(int limitticket) { this.limitticket = limitticket; }
	public int getOrderticket() { return orderticket; }
	public void setOrderticket(int orderticket) { this.orderticket = orderticket; }
}
