/*
 * Holds one page of private messages with its paging counters and the int new_privmsg_number, as a
 * serializable value with plain accessors and no checks.
 */
package com.cmcc.wificity.bbs.bean;

import java.io.Serializable;
import java.util.List;

public class PrivateMsg implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Paging counters are kept as text, so callers must parse them before doing arithmetic; they
	 * stay null until set.
	 */
	private String totalRecord;
	private String totalPage;
	private String page;
	private String pageSize;
	/**
	 * Stays null until setPrivatelist is called; serializing this object also serializes every
	 * PrivateMsgBean in the list.
	 */
	private List<PrivateMsgBean> privatelist;
	/**
	 * An int, unlike the string counters, so it reads 0 when never set.
	 */
	private int new_privmsg_number;
	
	public int getNew_privmsg_number() {
		return new_privmsg_number;
	}

	public void setNew_privmsg_number(int new_privmsg_number) {
		this.new_privmsg_number = new_privmsg_number;
	}

	public String getTotalRecord() {
		return totalRecord;
	}

	public String getTotalPage() {
		return totalPage;
	}

	public String getPage() {
		return page;
	}

	public String getPageSize() {
		return pageSize;
	}

	public List<PrivateMsgBean> getPrivatelist() {
		return privatelist;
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

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}

	public void setPrivatelist(List<PrivateMsgBean> privatelist) {
		this.privatelist = privatelist;
	}

}
