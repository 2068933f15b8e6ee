/*
 * Loads the next received-message page when the list is scrolled to its end. A request needs all
 * of these: the last page was full (lastPage 10), loadMore is set, the scroll state stored in
 * maxPage is non-zero (not idle), and the last visible row is the last row. Once pageIndex reaches
 * getMaxPageSize, the footer is removed and a no-more-data toast is shown instead.
 */
package com.zentezo.xxt.ui;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Toast;

import com.zentezo.xxt.view.NewToast;

class ReceivedMessageScrollListener implements AbsListView.OnScrollListener {

	final ReceivedMessageActivity activity;

	ReceivedMessageScrollListener(ReceivedMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

		if (activity.lastPage == 10) {
			if ((activity.loadMore)) {
				if (activity.maxPage != 0) {
					if ((firstVisibleItem + visibleItemCount) == totalItemCount) {
						if (activity.pageIndex >= activity.messageListBean
								.getMaxPageSize()) {
							if (activity.hasMore) {
								ListView list = activity.listView;
								View footer = activity.footerView;
								list.removeFooterView(footer);
								NewToast.makeText(activity, "没有更多数据了",
										Toast.LENGTH_SHORT).show();
								ReceivedMessageActivity.setLoadMoreState(activity,
										false);
							}
						} else {
							// Clearing loadMore and lastPage before the request stops further
							// onScroll calls from asking for the same page again while it loads.
							activity.loadMore = false;
							activity.lastPage = 0;
							activity.pageIndex++;
							ReceivedMessageActivity.loadPage(activity, activity.pageIndex);
						}
					}

				}
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		activity.maxPage = scrollState;
	}

}
