/*
 * Requests the next sent-message page when the list is scrolled to the end. This needs the last
 * page to have been full (totalCount 30), loadMore to be set, and the scroll state stored in
 * pageCount to be non-zero (not idle).
 */
package com.zentezo.xxt.ui;

import android.widget.AbsListView;

class SendedMessageScrollListener implements AbsListView.OnScrollListener {

	final SendedMessageActivity activity;

	SendedMessageScrollListener(SendedMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// 根据总数判断是否有更多数据
		if (activity.totalCount == 30) {
			// 如果滑动至底部,并且当前没有正在加载更多的情况下,请求数据
			if ((activity.loadMore)) {
				if (activity.pageCount != 0) {
					if ((firstVisibleItem + visibleItemCount) == totalItemCount) {
						// Zeroing totalCount and clearing loadMore before loading stops further
						// onScroll calls from requesting the page twice.
						activity.totalCount = 0;
						activity.loadMore = false;
						activity.pageIndex++;
						// 加载下页数据
						SendedMessageActivity.loadPage(activity, activity.pageIndex);
					}

				}

			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		activity.pageCount = scrollState;
	}

}
