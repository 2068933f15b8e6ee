package com.cmcc.wificity.sjgo.bean;

import java.io.Serializable;

public class PayResultBean implements Serializable {

	public String payInfo;
	public String payUrl;

}
