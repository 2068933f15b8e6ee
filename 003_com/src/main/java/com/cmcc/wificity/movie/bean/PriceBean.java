/*
 * Holds a ticket purchase total and its discount, with a backUrl and an order id.
 */
package com.cmcc.wificity.movie.bean;

/**
 * 购票价格
 * 
 *
 */
public final class PriceBean {
	//总价格性质
	public String discount;
    //总价格
	public String total;
	public String backUrl;
	public String orderId;
}
