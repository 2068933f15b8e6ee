/*
 * Plain holder for one order row: id, store, goods, amount, status and time, all kept as strings.
 */
package com.cmcc.wificity.sjgo.bean;

/**
 * 
 * 用户订单列表对象
 * 
 */
public final class OrderBean
{

    public String orderId;

    public String storeName;

    public String goodsName;

    public String amount;

    public String orderStatus;

    public String orderTime;

}
