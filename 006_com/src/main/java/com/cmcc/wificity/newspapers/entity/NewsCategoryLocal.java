package com.cmcc.wificity.newspapers.entity;

/** A news category as kept in news_category_local.db. */
public class NewsCategoryLocal {
	private int id;
	private String name;
	private String type;
	private String cmsid;
	private int sort;
	private String state;

	/** 1 while the category is picked up in the editor. */
	public int flag;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getCmsid() {
		return cmsid;
	}

	public void setCmsid(String cmsid) {
		this.cmsid = cmsid;
	}

	public int getSort() {
		return sort;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}
}
