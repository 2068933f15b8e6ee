package com.cmcc.wificity.sjgo.bean;

import java.io.Serializable;

public class BrandBean implements Serializable {

	public String id;
	public String image;
	public String name;

}
