/*
 * Keeps the values needed to show a created order: result, description, order id, return URL,
 * service name and the raw order-creation response. Each is a private String with plain accessors.
 */
package com.cmcc.wificity.lotteryticket.ticket.entity;

import java.io.Serializable;

/**  生成订单时保存 界面展示所需参数
 *    创建订单成功实体类
 */

public class PaymentBet implements Serializable {

    private static final long serialVersionUID = 1L;
    
	/**
	 * Six key strings, one per field, each equal to the name of the field it pairs with, for
	 * example PER_ORDERID is "orderId".
	 */
	public static final String PER_ORDER_CREATE_RESP = "order_create_resp";
	public static final String PER_RESULT= "result";
	public static final String PER_RESULTDESC = "resultdesc";
	public static final String PER_ORDERID = "orderId";
	public static final String PER_BACKURL = "backUrl";
	public static final String PER_SERVICE_NAME = "service_name";
    private String result;
    private String resultdesc;
    private String orderId;
    private String backUrl;
    private String service_name;
    /**
     * Stays null unless setOrder_create_resp is called, and nothing here derives it from the other
     * fields.
     */
    private String order_create_resp;
    
	public String getResult() {
		return result;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public String getBackUrl() {
		return backUrl;
	}
	public void setBackUrl(String backUrl) {
		this.backUrl = backUrl;
	}
	public String getService_name() {
		return service_name;
	}
	public void setService_name(String service_name) {
		this.service_name = service_name;
	}
	public String getOrder_create_resp() {
		return order_create_resp;
	}
	public void setOrder_create_resp(String order_create_resp) {
		this.order_create_resp = order_create_resp;
	}
	public String getResultdesc() {
		return resultdesc;
	}
	public void setResultdesc(String resultdesc) {
		this.resultdesc = resultdesc;
	}
	public String getOrderId() {
		return orderId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
    

}
