package com.cmcc.wificity.busplusnew.bean;

import java.io.Serializable;

public class SearchInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	private String name;
	private String type;

	public void setName(String name) {
		this.name = name;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}
}
