/*
 * On a pull from the list end, advances the fragment's page number before loading, so the request
 * asks for the next page.
 */
package com.cmcc.wificity.bbs.home;

import android.widget.ListView;

import com.cylalix.virtualmall.widget.pulltorefresh.PullToRefreshBase;

/**
 * 上拉加载更多
 */
 final class LoadMoreListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final PrivateMsgFragment fragment;
	LoadMoreListener(PrivateMsgFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh(
			PullToRefreshBase<ListView> refreshView) {
		fragment.pageNumber++;
		fragment.loadMessages();
	}
}
