package com.cmcc.wificity.sjgo.bean;

import java.io.Serializable;

public class PayMethodBean implements Serializable {

	public String key;
	public String value;
	public String youthYn;

}
