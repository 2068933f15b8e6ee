/*
 * Plain data holder pairing a goods name with its price.
 */
package com.cmcc.wificity.sjgo.goods.bean;

public final class GoodsItemBean {
	
	/** 名称 */
	public String name;
	
	/** 价格 */
	public double price;
	
}
