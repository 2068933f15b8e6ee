package com.cmcc.wificity.sjgo.mine.bean;

import java.io.Serializable;

/** One order as its detail screen shows it. */
public class OrderInfoBean implements Serializable {

	public String status;
	public String msg;
	public String soid;
	public String orderTime;
	public String payTime;
	public double amount;
	public double shipping;
	public double discount;
	/** The order's state code ("1" unpaid, "3" paid, "4" shipped, "5" done, ...) and its text. */
	public String state;
	public String stateText;
	public String storeId;
	public String storeName;
	public String phone;
	/** What the host's payment screen is given for this order. */
	public String payInfo;
	/** Titles and links of the store's refund rules, as the rules screen splits them. */
	public String refundInfo;
	public String goodsName;
	public String goodsImage;
}
