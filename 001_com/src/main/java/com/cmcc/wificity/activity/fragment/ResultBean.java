/*
 * Common response envelope holding a status code and message as strings, paging counters and an
 * untyped result. The J constants name the JSON keys, and of these HotSalesLoadManager reads data,
 * status and msg.
 */
package com.cmcc.wificity.activity.fragment;

import java.io.Serializable;

public class ResultBean implements Serializable {
	public static final String JCURRENT_PAGE = "page";
	public static final String JCONTENT = "data";
	public static final String JPAGE_SIZE = "pageSize";
	public static final String JRESULT_CODE = "status";
	public static final String JTOTAL_PAGE = "pageCount";
	public static final String JRESULT_MSG = "msg";
	public static final String JTOTAL_NUM = "rowCount";
	/**
	 * Kept at 1L; changing it makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	private int pageSize;
	private int currentPage;
	private int totalPage;
	private int totalSize;
	/**
	 * Stays the raw string from the status key and is not parsed to a number.
	 */
	private String result_code;
	private String result_msg;
	/**
	 * Held as Object, so serializing this bean needs the stored value to be Serializable too, or
	 * NotSerializableException is thrown.
	 */
	private Object result;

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
