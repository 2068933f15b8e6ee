/*
 * Holds an order's number, id, status and PriceBean, with the response code, message and page.
 */
package com.cmcc.wificity.movie.bean;

/**
 * 订单
 * 
 *
 */
public final class OrderBean {
	public String orderNo;
	public String status;
	public PriceBean price;
	public String orderId;
	public String code;
	public String message;
	public String page;
}
