package com.cmcc.wificity.area10088.soft.activity.util.xlist;

/** Told when the list is pulled down to refresh or up to load more. */
public interface XListViewListener {
	void onRefresh();

	void onLoadMore();
}
