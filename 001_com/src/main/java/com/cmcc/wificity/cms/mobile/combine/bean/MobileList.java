/*
 * One parsed page of the mobile list: its items, the total count the server reports, and whether
 * another page follows. MobileListLoader.parseMobileList fills it and
 * MobileItemAdapter.loadMoreItem reads it.
 */
package com.cmcc.wificity.cms.mobile.combine.bean;

import java.io.Serializable;
import java.util.List;

public class MobileList implements Serializable { 

	/**
	 * 网络请求对象中用来返回条数键常量
	 */
	public static final String PROP_COUNT = "count";

	/**
	 * 网络请求对象中用来返回业务结果数组的键常量
	 */
	public static final String PROP_RESULT = "items";

	private static final long serialVersionUID = 1L;

	private List<MobileItem> commNewsItem;
	private int count;
	/**
	 * Set by the loader from the last item's row number compared with count.
	 */
	private boolean hasNext;

	public List<MobileItem> getCommNewsItem() {
		return commNewsItem;
	}

	public int getCount() {
		return count;
	}

	public boolean isHasNext() {
		return hasNext;
	}

	public void setCommNewsItem(List<MobileItem> commNewsItem) {
		this.commNewsItem = commNewsItem;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setHasNext(boolean hasNext) {
		this.hasNext = hasNext;
	}

}
