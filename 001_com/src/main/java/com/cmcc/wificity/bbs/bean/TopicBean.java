package com.cmcc.wificity.bbs.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Groups a CategoryBean with one page of its PostBean list and the paging counters, which are all
 * strings. With no serialVersionUID, its stream identity is computed from the class structure, and
 * serializing it also needs the category and every post object to be serializable at run time.
 */
public class TopicBean implements Serializable{
	
	private CategoryBean category;
	private String page;
	private String pageSize;
	private List<PostBean> postlist;
	private String totalPage;
	private String totalRecord;
	public CategoryBean getCategory() {
		return category;
	}
	public String getPage() {
		return page;
	}
	public String getPageSize() {
		return pageSize;
	}
	public List<PostBean> getPostlist() {
		return postlist;
	}
	public String getTotalPage() {
		return totalPage;
	}
	public String getTotalRecord() {
		return totalRecord;
	}
	public void setCategory(CategoryBean category) {
		this.category = category;
	}
	public void setPage(String page) {
		this.page = page;
	}
	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}
	public void setPostlist(List<PostBean> postlist) {
		this.postlist = postlist;
	}
	public void setTotalPage(String totalPage) {
		this.totalPage = totalPage;
	}
	public void setTotalRecord(String totalRecord) {
		this.totalRecord = totalRecord;
	}

	
	
}
