package com.cmcc.wificity.sjgo.bean;

import java.io.Serializable;

public class PaymentBean implements Serializable {

	public String url;

}
