package com.cmcc.wificity.sjgo.goods.bean;

import java.io.Serializable;

public class FilterBean implements Serializable {

	private String id;
	private String name;

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

}
