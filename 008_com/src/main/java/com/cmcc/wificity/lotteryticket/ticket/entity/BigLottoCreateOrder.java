/*
 * Holds the reply to a successful order creation: result code, description, order id, return URL
 * and service name. All are public String fields read and written directly, with no accessors.
 */
package com.cmcc.wificity.lotteryticket.ticket.entity;

import java.io.Serializable;

/**
 *    创建订单成功实体类
 */

public class BigLottoCreateOrder implements Serializable {

    private static final long serialVersionUID = -9043851523259738518L;
    public String result;
    public String resultdesc;
    public String orderId;
    public String backUrl;
    public String service_name;

}
