package com.cmcc.wificity.sjgo.bean;

import java.io.Serializable;

public class TagListBean implements Serializable {

	private String list;

	public String getList() {
		return list;
	}

}
