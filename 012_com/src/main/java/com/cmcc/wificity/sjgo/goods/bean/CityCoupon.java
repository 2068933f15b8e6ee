package com.cmcc.wificity.sjgo.goods.bean;

import java.io.Serializable;

public class CityCoupon implements Serializable {

	public String amount;

}
