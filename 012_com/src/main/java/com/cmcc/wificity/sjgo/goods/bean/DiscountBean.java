package com.cmcc.wificity.sjgo.goods.bean;

import java.io.Serializable;

public class DiscountBean implements Serializable {

	public String result;
	public double discount;

}
