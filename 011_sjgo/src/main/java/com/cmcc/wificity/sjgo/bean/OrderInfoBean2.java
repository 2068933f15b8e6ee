package com.cmcc.wificity.sjgo.bean;

import java.io.Serializable;

public class OrderInfoBean2 implements Serializable {

	public String areaFlag;

}
