package com.cmcc.wificity.sjgo.mine.bean;

/**
 * 订单详情结果解析
 */
public final class OrderDetailResultBean {
	// 返回码
	public int status;
	// 描述
	public String msg;
	// 数据
	public OrderDetailBean data;

}
