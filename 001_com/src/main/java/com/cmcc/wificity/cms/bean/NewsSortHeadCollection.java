package com.cmcc.wificity.cms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The CMS columns of a tab bar with their count.
 */
public class NewsSortHeadCollection implements Serializable {
	private int count;
	private List<NewsSortHeadItem> items;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public List<NewsSortHeadItem> getItems() {
		return items;
	}

	public void setItems(List<NewsSortHeadItem> items) {
		this.items = items;
	}
}
