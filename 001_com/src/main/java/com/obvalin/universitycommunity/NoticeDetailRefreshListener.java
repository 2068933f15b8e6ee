/*
 * Drives the notice detail list's pull-to-refresh and load-more. Refresh stamps the header time,
 * clears isLoading and asks for page 1; load-more sets isLoading and sets pageIndex to the
 * adapter's item count plus one, so 20 items give 21. NoticeDetailResponseListener reads isLoading
 * to decide whether to append or replace.
 */
package com.obvalin.universitycommunity;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.util.DateFormatUtil;

final class NoticeDetailRefreshListener implements XListView.XListViewListener {
	final MyCampusNoticeDetailActivity activity;
    NoticeDetailRefreshListener(MyCampusNoticeDetailActivity act) {
		activity = act;
	}

	@Override
	public final void onRefresh() {
		String time = activity.getString(R.string.xlistview_header_refersh_date_format);
		activity.listView.setRefreshTime(DateFormatUtil.formatDate(
				System.currentTimeMillis(), time));
		activity.isLoading = false;
		activity.pageIndex=1;
		activity.loadTopicInfo();
	}

	@Override
	public final void onLoadMore() {
		activity.isLoading = true;
		activity.pageIndex=activity.adapter.getCount()+1;
		activity.loadTopicInfo();
	}
}
