package com.cmcc.wificity.sjgo.bean;

import java.io.Serializable;

public class BrandItemBean implements Serializable {

	public String id;
	public String name;

}
