package com.cmcc.wificity.sjgo.mine.bean;

import com.cmcc.wificity.sjgo.goods.bean.GoodsBean;

import java.util.List;

/**
 * 订单项
 */
public final class OrderItemBean {
	// 订单编号
	public String soid;
	// 优惠码
	public String couponCode;
	// 商品列表
	public List<GoodsBean> goods;
	// 支付链接
	public String payUrl;
	// 支付方式
	public String payway;
	// 订单实收金额
	public double orderActual;
	// 订单状态
	public String state;
	// 订单配送费用
	public double transportation;
}
