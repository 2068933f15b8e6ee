package com.cmcc.wificity.app.tour.ticket;

/**
 * The reply to checkActivityUserTimes: may the user still buy, and how many he bought.
 */
public class CheckBean {
	private String result_code;
	private int orderticket;

	public String getResult_code() { return result_code; }
	public void setResult_code(String result_code) { this.result_code = result_code; }
	public int getOrderticket() { return orderticket; }
	public void setOrderticket(int orderticket) { this.orderticket = orderticket; }
}
