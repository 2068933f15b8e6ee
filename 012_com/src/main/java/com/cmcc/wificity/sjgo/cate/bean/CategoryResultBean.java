/*
 * Wraps the data object of a category response: a version string and the top-level category list,
 * whose entries may carry their own sub-lists. CategoryParser builds it and stores it as the
 * result of a ResultBean.
 */
package com.cmcc.wificity.sjgo.cate.bean;

import java.io.Serializable;
import java.util.List;

/** 新获取商品分类结果Bean */
public class CategoryResultBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/** JSONKEY,数据版本 */
	public final static String JVERSION = "version";
	/** JSONKEY,分类列表 */
	public final static String JCATEGORIES = "categories";

	/** 版本 */
	private String version;
	/** 分类集合 */
	private List<CategoryBean> categoryList;

	/**
	 * Top-level categories. When this bean comes from CategoryParser, it is an empty list rather
	 * than null if the categories key is missing.
	 */
	public List<CategoryBean> getCategoryList() {
		return categoryList;
	}

	public String getVersion() {
		return version;
	}

	public void setCategoryList(List<CategoryBean> categoryList) {
		this.categoryList = categoryList;
	}

	public void setVersion(String version) {
		this.version = version;
	}

}
