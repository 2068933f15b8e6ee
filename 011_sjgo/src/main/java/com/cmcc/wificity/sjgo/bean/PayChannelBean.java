package com.cmcc.wificity.sjgo.bean;

import java.io.Serializable;

public class PayChannelBean implements Serializable {

	public String type;
	public String state;

}
