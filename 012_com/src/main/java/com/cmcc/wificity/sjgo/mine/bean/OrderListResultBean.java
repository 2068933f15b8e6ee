package com.cmcc.wificity.sjgo.mine.bean;

/**
 * 订单列表结果解析
 */
public final class OrderListResultBean {
	// 返回码
	public int status;
	// 描述
	public String msg;
	// 数据
	public OrderListDataBean data;
}
