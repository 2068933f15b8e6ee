/*
 * Common envelope for parsed responses. It holds a status code and message as strings, an untyped
 * result whose concrete type depends on the parser, and four paging ints. The key constants name
 * the JSON fields that parsers read. Each parser fills only what it needs, and callers cast
 * getResult to the type that parser stored.
 */
package com.cmcc.wificity.sjgo.common;

import java.io.Serializable;

/** 通用结果，包含结果编码，消息，分页以及结果 */
public class ResultBean implements Serializable{

	private static final long serialVersionUID = 1L;
	
	/** JSONKEY,结果编码 */
	public final static String JRESULT_CODE = "status";
	/** JSONKEY,消息 */
	public final static String JRESULT_MSG = "msg";
	/** JSONKEY,内容 */
	public final static String JCONTENT = "data";
	/** JSONKEY,分页--页面大小 */
	public final static String JPAGE_SIZE = "pageSize";
	/** JSONKEY,分页--当前页 */
	public final static String JCURRENT_PAGE = "page";
	/** JSONKEY,分页--总页码数 */
	public final static String JTOTAL_PAGE = "pageCount";
	/** JSONKEY,分页--对象总条数 */
	public final static String JTOTAL_NUM = "rowCount";
	
	/**
	 * Kept as a string, so callers compare it with text such as "200" rather than a number.
	 */
	private String result_code;// 结果编码
	private String result_msg;//结果消息
	/**
	 * Untyped payload: a CategoryResultBean from CategoryParser, and a List of NewCouponBean as
	 * CouponLoadCallback reads it. CategoryParser leaves it null when the response has no data
	 * object.
	 */
	private Object result;//结果
	private int pageSize;// 分页--页面大小
	private int currentPage;// 分页--当前页面
	/**
	 * Page count. CouponLoadCallback compares it with the tab's current page number to decide when
	 * to turn off pulling.
	 */
	private int totalPage;// 分页--总页码数
	private int totalSize;// 分页--总条数
	
	public int getCurrentPage() {
		return currentPage;
	}
	public int getPageSize() {
		return pageSize;
	}
	public Object getResult() {
		return result;
	}
	public String getResult_code() {
		return result_code;
	}
	public String getResult_msg() {
		return result_msg;
	}
	public int getTotalPage() {
		return totalPage;
	}
	public int getTotalSize() {
		return totalSize;
	}
	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
	public void setResult(Object result) {
		this.result = result;
	}
	public void setResult_code(String result_code) {
		this.result_code = result_code;
	}
	public void setResult_msg(String result_msg) {
		this.result_msg = result_msg;
	}
	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}
	public void setTotalSize(int totalSize) {
		this.totalSize = totalSize;
	}
}
