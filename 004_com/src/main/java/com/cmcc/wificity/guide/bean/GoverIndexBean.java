/*
 * Holds two lists of GoverIndexBeanItem, list and parentList, each null until its setter runs; the
 * setters keep the caller's list references rather than copies.
 */
package com.cmcc.wificity.guide.bean;

import java.io.Serializable;
import java.util.List;

public class GoverIndexBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private List<GoverIndexBeanItem> list;
	private List<GoverIndexBeanItem> parentList;
	public List<GoverIndexBeanItem> getList() {
		return list;
	}
	public List<GoverIndexBeanItem> getParentList() {
		return parentList;
	}
	public void setList(List<GoverIndexBeanItem> list) {
		this.list = list;
	}
	public void setParentList(List<GoverIndexBeanItem> parentList) {
		this.parentList = parentList;
	}
}
