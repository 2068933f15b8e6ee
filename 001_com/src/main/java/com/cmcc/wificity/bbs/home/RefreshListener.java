/*
 * Loads the next page when the list is pulled from its end. It advances the owner's page by one
 * and requests that page for the current category.
 */
package com.cmcc.wificity.bbs.home;

import android.widget.ListView;

import com.cylalix.virtualmall.widget.pulltorefresh.PullToRefreshBase;

final class RefreshListener implements PullToRefreshBase.OnRefreshListener<ListView>{
	final UserPostsFragment owner;

	RefreshListener(UserPostsFragment userPostsFragment) {
		this.owner = userPostsFragment;
	}

	@Override
	public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
		owner.page += 1;
		owner.loadPosts(owner.category, owner.page);
	}
}
