package com.cmcc.wificity.sjgo.mine.bean;

/**
 * 订单个数
 */
public final class OrderCountBean {
	// 未付款订单数
	public int obligation;
	// 待发货订单数
	public int sendOut;
	// 成功订单数
	public int success;
	// 失败订单数
	public int failed;
	// 待收货订单数
	public int waitForRecivie;

}
