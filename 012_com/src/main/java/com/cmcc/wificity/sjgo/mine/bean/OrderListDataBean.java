package com.cmcc.wificity.sjgo.mine.bean;

/**
 * 订单列表-数据详情
 */
public final class OrderListDataBean {
	// 分页信息
	public PageInfoBean pageInfo;
	// 订单个数信息
	public OrderCountBean orderCount;
	// 订单列表
	public OrderItemBean[] orderList;
	// 异常描述
	public String errMsg;
}
