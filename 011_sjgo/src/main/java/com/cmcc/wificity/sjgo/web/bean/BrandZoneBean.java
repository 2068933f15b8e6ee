package com.cmcc.wificity.sjgo.web.bean;

import java.io.Serializable;

public class BrandZoneBean implements Serializable {

	private String cate_title;
	private String vbrand_id;
	private String pageOptType;
	private String cate_search;

	public String getCate_title() {
		return cate_title;
	}

	public String getVbrand_id() {
		return vbrand_id;
	}

	public String getPageOptType() {
		return pageOptType;
	}

	public String getCate_search() {
		return cate_search;
	}

}
