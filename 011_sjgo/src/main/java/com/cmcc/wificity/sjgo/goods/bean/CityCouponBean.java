package com.cmcc.wificity.sjgo.goods.bean;

import java.io.Serializable;

public class CityCouponBean implements Serializable {

	public String amount;
	public String name;
	public String price;

}
