/*
 * Handles pull to refresh and load more on the recruitment list. Both call searchPosts with the
 * current keyword, work type and area.
 */
package com.obvalin.universitycommunity;

final class ListLoadListener implements XListView.OnRefreshListener {

	final RecruitMentActivity recruitActivity;

	ListLoadListener(RecruitMentActivity activity) {
		recruitActivity = activity;
	}

	@Override
	public final void onLoadMore() {
		recruitActivity.loadingMore = true;

		RecruitMentActivity.resetTotalCount(recruitActivity, 0);

		// The offset is the adapter's current count and the page size is 20. With 40 rows shown,
		// the next request starts at 40.
		recruitActivity.jobSearchRequest.searchPosts(recruitActivity, RecruitMentActivity.getKeyword(recruitActivity),
		    RecruitMentActivity.getWorkType(recruitActivity), recruitActivity.areaName, recruitActivity.areaId, recruitActivity.adapter.getCount(), 20);
	}

	@Override
	public final void onRefresh() {
		// A refresh clears loadingMore and starts again at offset 0.
		recruitActivity.loadingMore = false;
		RecruitMentActivity.resetTotalCount(recruitActivity, 0);

		recruitActivity.jobSearchRequest.searchPosts(recruitActivity, RecruitMentActivity.getKeyword(recruitActivity),
		    RecruitMentActivity.getWorkType(recruitActivity), recruitActivity.areaName, recruitActivity.areaId, 0, 20);
	}

}
