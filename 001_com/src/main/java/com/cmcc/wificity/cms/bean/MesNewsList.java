package com.cmcc.wificity.cms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of CMS items with their total count and whether more follow.
 */
public class MesNewsList implements Serializable {
	private int count;
	private boolean hasNext;
	private List<MesNewsItem> mesNewsItem;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public boolean isHasNext() {
		return hasNext;
	}

	public void setHasNext(boolean hasNext) {
		this.hasNext = hasNext;
	}

	public List<MesNewsItem> getMesNewsItem() {
		return mesNewsItem;
	}

	public void setMesNewsItem(List<MesNewsItem> mesNewsItem) {
		this.mesNewsItem = mesNewsItem;
	}
}
