package com.cmcc.wificity.sjgo.bean;

import java.io.Serializable;

public class ShopBean implements Serializable {

	public String score;
	public String activity;
	public String servicePhone;
	public String logoUrl;
	public String name;
	public String deliveryInfo;

}
