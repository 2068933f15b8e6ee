/*
 * Holds one page of RecMessageModel entries with its paging numbers: pageIndex, pageSize,
 * maxPageSize and maxRowCount. Nothing here computes or checks these numbers, so whatever fills
 * the bean must keep them consistent with data.
 */
package com.zentezo.xxt.module;

import java.io.Serializable;
import java.util.List;

public class RecMessageListBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Null until setData is called; getData returns this same list, so changes to it show up in
	 * the bean.
	 */
	private List<RecMessageModel> data;
	private int maxPageSize;
	private int maxRowCount;
	private int pageIndex;
	private int pageSize;

	public List<RecMessageModel> getData() {
		return data;
	}

	public int getMaxPageSize() {
		return maxPageSize;
	}

	public int getMaxRowCount() {
		return maxRowCount;
	}

	public int getPageIndex() {
		return pageIndex;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setData(List<RecMessageModel> data) {
		this.data = data;
	}

	public void setMaxPageSize(int maxPageSize) {
		this.maxPageSize = maxPageSize;
	}

	public void setMaxRowCount(int maxRowCount) {
		this.maxRowCount = maxRowCount;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

}
