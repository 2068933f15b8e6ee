/*
 * Wraps one page of CygcPostStatus records together with paging counters and a CygcUserInfoBean,
 * all set and read through plain accessors.
 */
package com.cmcc.wificity.busplusnew.bean;

import java.io.Serializable;
import java.util.List;

public class CygcPostStatusPageBean implements Serializable {
	private static final long  serialVersionUID  = 1L;
	private CygcUserInfoBean	 userInfo;
	/**
	 * The paging counters are Strings and nothing here parses or relates them, so totalRecord "45"
	 * with pageSize "10" does not yield totalPage "5"; each value stays exactly as set.
	 */
	private String 						totalRecord;
	private String  					totalPage;
	private String 						page;
	private String 						pageSize;
	private List<CygcPostStatus> statuslist;
	
	public String getPage() {
		return page;
	}
	public String getPageSize() {
		return pageSize;
	}
	/**
	 * Returns the stored list reference itself, so changes made through it show up in this bean.
	 */
	public List<CygcPostStatus> getStatuslist() {
		return statuslist;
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
	public void setStatuslist(List<CygcPostStatus> statuslist) {
		this.statuslist = statuslist;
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
