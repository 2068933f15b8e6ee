/*
 * Holds a filter's id, name and its list of FilterBean entries.
 */
package com.cmcc.wificity.sjgo.goods.bean;

import java.io.Serializable;
import java.util.List;

public class FilterListBean implements Serializable{
	
	/**
	 * Kept apart from filter_id; the two are set and read independently.
	 */
	private String id;
	private String filter_id;
	private String filter_name;
	/**
	 * No initializer, so getFilterListBean returns null until the setter runs; callers that
	 * iterate it must check.
	 */
	private List<FilterBean> filterListBean;
	
	
	private static final long serialVersionUID = 1L;



	public List<FilterBean> getFilterListBean() {
		return filterListBean;
	}

	public String getFilter_id() {
		return filter_id;
	}

	public String getFilter_name() {
		return filter_name;
	}

	public String getId() {
		return id;
	}

	public void setFilterListBean(List<FilterBean> filterListBean) {
		this.filterListBean = filterListBean;
	}

	public void setFilter_id(String filter_id) {
		this.filter_id = filter_id;
	}

	public void setFilter_name(String filter_name) {
		this.filter_name = filter_name;
	}

	public void setId(String id) {
		this.id = id;
	}
}
