/*
 * Turns the list's pull gestures into campaign queries of 30 rows: load-more starts at the current
 * row count, and refresh starts at 0.
 */
package com.obvalin.universitycommunity;

final class CampaignLoadListener implements XListView.XListViewListener {

	final CampaignActivity activity;

	CampaignLoadListener(final CampaignActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLoadMore() {
		// The loading flag tells the response callback whether to append rows or replace them.
		this.activity.loading = true;
		this.activity.loader.queryActivities(this.activity, this.activity.userId,
				this.activity.adapter.getCount(), 30);
	}

	@Override
	public final void onRefresh() {
		this.activity.loading = false;
		this.activity.loader.queryActivities(this.activity, this.activity.userId, 0,
				30);
	}

}
