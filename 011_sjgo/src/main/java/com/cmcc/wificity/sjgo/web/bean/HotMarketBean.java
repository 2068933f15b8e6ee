package com.cmcc.wificity.sjgo.web.bean;

import java.io.Serializable;

public class HotMarketBean implements Serializable {

	private String cate_title;
	private String pageOptType;
	private String cls_id;
	private String cate_search;

	public String getCate_title() {
		return cate_title;
	}

	public String getPageOptType() {
		return pageOptType;
	}

	public String getCls_id() {
		return cls_id;
	}

	public String getCate_search() {
		return cate_search;
	}

}
