package com.cmcc.wificity.bbs.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable result of a search: one page of PostBean entries, with the total record count,
 * total page count and current page all kept as strings.
 */
public class SearchBean implements Serializable{
	private static final long serialVersionUID = 1L;
	private String totalRecord;
	
	private String totalPage;
	private String page;
	
	/**
	 * Null until set; unlike TopicBean and PrivateMsg, this class has no page size field.
	 */
	private List<PostBean> postlist;

	public String getTotalRecord() {
		return totalRecord;
	}

	public String getTotalPage() {
		return totalPage;
	}

	public String getPage() {
		return page;
	}

	public List<PostBean> getPostlist() {
		return postlist;
	}

	public void setTotalRecord(String totalRecord) {
		this.totalRecord = totalRecord;
	}

	public void setTotalPage(String totalPage) {
		this.totalPage = totalPage;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public void setPostlist(List<PostBean> postlist) {
		this.postlist = postlist;
	}


	
}
