package com.cmcc.wificity.sjgo.bean;

import java.io.Serializable;
import java.util.List;

public class TagListBean implements Serializable {

	private List<TagBean> list;

	public List<TagBean> getList() {
		return list;
	}


	public void setList(List<TagBean> list) {
		this.list = list;
	}
}
