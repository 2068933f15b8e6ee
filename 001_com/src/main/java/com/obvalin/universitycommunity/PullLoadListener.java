/*
 * Pull listener for the MessageActivity list that requests pages of 15. Refresh starts at offset
 * 0, and load-more starts at the current item count, so 30 loaded items ask for offset 30. Each
 * sets hasMore so that CampusListCallback knows whether to replace or append.
 */
package com.obvalin.universitycommunity;

final class PullLoadListener implements XListView.OnRefreshListener {
	final MessageActivity activity;
	
	PullLoadListener(MessageActivity messageactivity) {
		activity = messageactivity;
	}

	@Override
	public final void onLoadMore() {
		activity.hasMore = true;
		activity.messageRequest.loadPage(activity, activity.userId, activity.adapter.getCount(), 15);
	}

	@Override
	public final void onRefresh() {
		activity.hasMore = false;
		activity.messageRequest.loadPage(activity, activity.userId, 0, 15);
	}
}
