package com.cmcc.wificity.bbs.home;

import android.widget.ListView;

import com.cylalix.virtualmall.widget.pulltorefresh.PullToRefreshBase;

final class LoadNextPageListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final PostStatusFragment fragment;
	LoadNextPageListener(PostStatusFragment poststatusfragment)
	{
		fragment = poststatusfragment;
	}

	@Override
	public final void onRefresh(PullToRefreshBase<ListView> refreshbase)
	{
		// A pull from the end advances the page first; PostListCallback appends while the adapter
		// exists.
		fragment.page = 1 + fragment.page;
		fragment.loadPage(fragment.page);
	}
}
