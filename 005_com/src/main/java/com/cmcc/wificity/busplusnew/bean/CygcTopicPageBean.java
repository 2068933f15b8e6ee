/*
 * Wraps one page of CygcTopic entries with paging counters and a CygcUserInfoBean, shaped like
 * CygcPostStatusPageBean but holding topics instead of status records.
 */
package com.cmcc.wificity.busplusnew.bean;

import java.io.Serializable;
import java.util.List;

public class CygcTopicPageBean implements Serializable {
	private static final long  serialVersionUID  = 1L;
	private CygcUserInfoBean	 userInfo;
	private String 						totalRecord;
	private String  					totalPage;
	private String 						page;
	private String 						pageSize;
	/**
	 * topiclist stays null until setTopiclist is called, and the getter hands back this same
	 * reference, so callers must check for null and will share any changes.
	 */
	private List<CygcTopic> topiclist;
	
	public String getPage() {
		return page;
	}
	public String getPageSize() {
		return pageSize;
	}
	public List<CygcTopic> getTopiclist() {
		return topiclist;
	}
	public String getTotalPage() {
		return totalPage;
	}
	public String getTotalRecord() {
		return totalRecord;
	}
	public CygcUserInfoBean getUserInfo() {
		return userInfo;
	}
	public void setPage(String page) {
		this.page = page;
	}
	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}
	public void setTopiclist(List<CygcTopic> topiclist) {
		this.topiclist = topiclist;
	}
	public void setTotalPage(String totalPage) {
		this.totalPage = totalPage;
	}
	public void setTotalRecord(String totalRecord) {
		this.totalRecord = totalRecord;
	}
	public void setUserInfo(CygcUserInfoBean userInfo) {
		this.userInfo = userInfo;
	}
	
}
