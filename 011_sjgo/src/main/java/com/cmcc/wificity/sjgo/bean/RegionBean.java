package com.cmcc.wificity.sjgo.bean;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class RegionBean implements Serializable {

	public LinkedHashMap<String, RegionBean> children;
	public String name;
	public String code;

}
