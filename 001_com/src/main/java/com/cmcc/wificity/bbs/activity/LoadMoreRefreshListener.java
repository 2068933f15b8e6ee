/*
 * Each pull-to-refresh gesture moves the search screen's shared page counter on by one and
 * requests that page.
 */
package com.cmcc.wificity.bbs.activity;

import android.widget.ListView;

import com.cylalix.virtualmall.widget.pulltorefresh.PullToRefreshBase;

final class LoadMoreRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	
	final SearchDetailActivity activity;

	LoadMoreRefreshListener(SearchDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// The counter is raised before loading, so the request and any later reader both see the
		// new page.
		activity.page = activity.page + 1;
		activity.loadPage(activity.page);
	}
}
