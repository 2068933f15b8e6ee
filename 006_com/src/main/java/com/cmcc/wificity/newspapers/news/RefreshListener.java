package com.cmcc.wificity.newspapers.news;

import com.cmcc.wificity.newspapers.views.NewsRefreshableView;

/** Pulling the list down loads the news newer than the newest shown. */
final class RefreshListener implements NewsRefreshableView.RefreshListener {
	private final NewsListFragment fragment;

	RefreshListener(NewsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		fragment.loadListData("forward", fragment.lastDisplayTime);
	}
}
