/*
 * Holds the same five public String fields of an order-creation reply (result, description, order
 * id, return URL and service name), with no accessors or checks.
 */
package com.cmcc.wificity.lotteryticket.ticket.entity;

import java.io.Serializable;

/**
 *    创建订单成功实体类
 */

public class FootBallDanGuanCreateOrder implements Serializable {

	private static final long serialVersionUID = -6931680015855815861L;
	public String result;
	public String resultdesc;
	public String orderId;
	public String backUrl;
	public String service_name;

}
